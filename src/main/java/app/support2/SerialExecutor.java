/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. Each task is
 * queued inside a wrapper that, when the task finishes, even by throwing, hands the next queued
 * task to the delegate. All changes to the queue and to active happen under the instance lock.
 */
package app.support2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor delegate;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
    }

    public synchronized void scheduleNext() {
        Runnable poll = this.tasks.poll();
        // active is null only when the queue was empty at the last hand-off, which tells execute
        // whether it must start the chain itself.
        this.active = poll;
        if (poll != null) {
            this.delegate.execute(poll);
        }
    }

    @Override
    public synchronized void execute(final Runnable command) {
        this.tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }

        });
        // A new task starts here only when none is running. Otherwise the running task's wrapper
        // picks it up later.
        if (this.active == null) {
            scheduleNext();
        }
    }
}
