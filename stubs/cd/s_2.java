package cd;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's entry point (R8 name; the SDK is not served) that the decompiled jumbles call: the
 * SDK's application context (a()), its application id (d, read by b()), its configured application name (e), whether
 * app events are logged automatically (c()) and whether a logging behavior is on (k).
 */
public final class s_2 {
    public static final s_2 a = new s_2();
    public static Context context;
    public static String d;
    public static String e;

    private s_2() {
    }

    /** Told once the SDK has been set up. */
    public interface b_2 {
        void a();
    }

    public static Context a() {
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
        return context;
    }

    public static String b() {
        return d;
    }

    /** Automatic app-event logging is on unless an app turns it off; this app never does. */
    public static boolean c() {
        return true;
    }

    /** Debug logging is never switched on here, so no logging behavior is on. */
    public static boolean k(y_2 behavior) {
        return false;
    }
}
