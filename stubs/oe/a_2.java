package oe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Stand-in for a Google datatransport internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 4, event scheduling) calls: the scheduler, with its backend registry (c) and its executor (e). */
public class a_2 {
    public static final Logger f = Logger.getLogger("TransportRuntime");
    public final Registry c = new Registry();
    public final Worker e;

    public a_2(Executor executor) {
        this.e = new Worker(executor);
    }

    /** Backend: decorates an event before it is stored. */
    public interface Backend {
        je.l_2 b(je.l_2 event);
    }

    public static final class Registry {
        public final Map<String, Backend> backends = new HashMap<>();

        public Backend a(String name) {
            return backends.get(name);
        }
    }

    public static final class Worker {
        private final Executor executor;

        Worker(Executor executor) {
            this.executor = executor;
        }

        public void h(Runnable task) {
            executor.execute(task);
        }
    }
}
