package logging;

import timber.log.Timber;

/** An invented name under which the decompiled files log through Timber; hands each call on to timber.log.Timber. */
public class Logger {
    protected Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void error(Throwable error) {
        Timber.e(error);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    public static void logError(Throwable error, String message) {
        Timber.e(error, message);
    }

    public static void logException(Throwable error) {
        Timber.e(error);
    }
}
