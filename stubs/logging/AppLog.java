package logging;

import timber.log.Timber;

/** An invented name under which the decompiled files log through Timber; hands each call on to timber.log.Timber (log and error as Logger does). */
public final class AppLog extends Logger {
    private AppLog() {
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void errorWithMessage(Throwable error, String message) {
        Timber.e(error, message);
    }
}
