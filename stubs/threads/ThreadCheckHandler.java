package threads;

/** Stand-in for the Facebook SDK's thread check (invented name; the SDK is not served). */
public final class ThreadCheckHandler {
    public static final ThreadCheckHandler INSTANCE = new ThreadCheckHandler();

    private ThreadCheckHandler() {
    }
}
