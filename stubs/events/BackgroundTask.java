package events;

/** Stand-in for a Facebook SDK background task (invented name; the SDK is not served) that reports app events to its server, which is not reachable here. */
public final class BackgroundTask implements Runnable {
    public static final BackgroundTask INSTANCE = new BackgroundTask();

    private BackgroundTask() {
    }

    @Override
    public void run() {
    }
}
