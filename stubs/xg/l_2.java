package xg;

/** Stand-in for a Firestore internal (R8 name; firebase-firestore is not served) that the jumble app.dispatch.TaskRunnable (kind 5) calls: a waits for a pending result and returns it. */
public final class l_2 {
    private l_2() {
    }

    public static Object a(Object pending) throws java.util.concurrent.ExecutionException, InterruptedException {
        if (pending instanceof java.util.concurrent.Future) {
            return ((java.util.concurrent.Future<?>) pending).get();
        }
        return pending;
    }
}
