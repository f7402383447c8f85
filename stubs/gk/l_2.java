package gk;

import android.util.Log;

/** Stand-in for Firestore's logger (R8 name; Firestore is not served): a(level, tag, format, args), level 1 debug, 2 warning. */
public final class l_2 {
    private l_2() {
    }

    public static void a(int level, String tag, String format, Object... args) {
        Log.println(level == 2 ? Log.WARN : Log.DEBUG, tag, String.format(format, args));
    }
}
