package scheduling;

import app.work.i_2;

import l3.p_2;

/**
 * Runnable that logs a {@link p_2} and hands it to the tracker's scheduler.
 */
public class ScheduledWorkRunnable implements Runnable {

    /**
     * Kept public so the tracker's code can reach its scheduler and the spec.
     */
    public final DelayedWorkTracker tracker;
    public final p_2 workSpec;

    public ScheduledWorkRunnable(DelayedWorkTracker tracker, p_2 workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        // The log entry is written before the spec reaches the scheduler.
        i_2.c().a(
                DelayedWorkTracker.TAG,
                String.format("Scheduling work %s", workSpec.a));
        tracker.scheduler.e(workSpec);
    }
}
