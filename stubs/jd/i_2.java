package jd;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a Facebook SDK app-events manager (R8 name; the SDK is not served): b marks it enabled, a() starts it, which here has no server to report to. */
public final class i_2 {
    public static final i_2 a = new i_2();
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private i_2() {
    }

    public static void a() {
    }
}
