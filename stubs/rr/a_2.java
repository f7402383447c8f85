package rr;

import timber.log.Timber;

/** The R8 name of Timber that the decompiled files log through; hands each call on to timber.log.Timber. */
public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        Timber.d(message);
    }

    public static void b(String message) {
        Timber.w(message);
    }

    public static void c(Throwable error) {
        Timber.e(error);
    }

    public static void d(Throwable error, String message) {
        Timber.e(error, message);
    }

    public static void e(String message) {
        Timber.i(message);
    }

    public static void f(String message) {
        Timber.w(message);
    }
}
