package gk;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in for Firestore's work queue (R8 name; Firestore is not served): a(task) runs a task in turn on its one thread a. */
public final class a_2 {
    public final c_2 a = new c_2();

    public <T> Future<T> a(Callable<T> task) {
        return a.thread.submit(task);
    }

    /** The queue's thread, as an executor. */
    public static final class c_2 implements Executor {
        private final ExecutorService thread = Executors.newSingleThreadExecutor();

        @Override
        public void execute(Runnable command) {
            thread.execute(command);
        }
    }
}
