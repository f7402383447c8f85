/*
 * Wraps a ConstraintTrackingWorker and a future for execution as a Runnable. Under the worker's z
 * monitor, it either calls the worker's c method or passes the future to B.m, depending on A.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import oi.b_2;

public class WorkerRunnable implements Runnable {

    public final b_2 future;

    public final ConstraintTrackingWorker worker;

    public WorkerRunnable(ConstraintTrackingWorker constraintTrackingWorker, b_2 future) {
        this.worker = constraintTrackingWorker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding the lock makes the read of A and the chosen call one step relative to other code
        // that locks z.
        synchronized (this.worker.z) {
            if (this.worker.A) {
                this.worker.c();
            } else {
                this.worker.B.m(this.future);
            }
        }
    }
}
