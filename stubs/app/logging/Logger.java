package app.logging;

import timber.log.Timber;

/** A name under which the decompiled grid files log through Timber. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    public static void logErrorWithMessage(Throwable error, String message) {
        Timber.e(error, message);
    }
}
