package crash;

/** Stand-in for the Facebook SDK's crash handler (invented name; the SDK is not served): records an uncaught exception, then hands it to the handler that was there before. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    public static final Companion Companion = new Companion();
    public static CrashHandler instance;

    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Object marker) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        android.util.Log.e(TAG, "Uncaught exception", error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    /** Companion: sends the crash reports kept on disk. */
    public static final class Companion {
        /** No Graph API here, so the stored reports stay where they are. */
        public void uploadPendingReports() {
        }
    }
}
