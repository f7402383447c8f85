package scheduling;

import androidx.appcompat.app.d_2;

import app.work.i_2;

import scheduling.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the scheduler, the handler and the pending runnables for delayed work.
 */
public class DelayedWorkTracker {

    /**
     * Shared log tag; ScheduledWorkRunnable logs under this tag too.
     */
    public static final String TAG = i_2.e("DelayedWorkTracker");

    public final c_2 scheduler;

    public final d_2 handler;
    public final Map<String, Runnable> runnables;

    public DelayedWorkTracker(c_2 scheduler,
                              d_2 handler) {
        this.scheduler = scheduler;
        this.handler = handler;
        // Starts empty; a plain HashMap, so callers touching it from several threads must
        // synchronize themselves.
        runnables = new HashMap<>();
    }
}
