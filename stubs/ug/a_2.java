package ug;

import android.content.Context;

/** Stand-in for the Play services security-provider updater (R8 name; Play services are not served): there is no provider to update here. */
public final class a_2 {
    private a_2() {
    }

    public static void a(Context context) throws qf.f_2, qf.g_2 {
    }
}
