package anr;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the Facebook SDK's ANR detector (invented name; the SDK is not served): checkTask logs when the main thread is blocked. */
public final class AnrDetector {
    public static final AnrDetector INSTANCE = new AnrDetector();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable checkTask = () -> {
        Thread main = Looper.getMainLooper().getThread();
        if (main.getState() == Thread.State.BLOCKED) {
            Log.w("AnrDetector", "The main thread is blocked");
        }
    };

    private AnrDetector() {
    }
}
