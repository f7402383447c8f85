package ng;

import android.util.Log;

/** Stand-in for Play Billing's internal logger that the app's inlined client calls warn through. */
public final class i_2 {
    private i_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
