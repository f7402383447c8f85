package dispatch;

/** Stand-in for DataTransport's synchronization guard (invented name; the transport is not served). */
public final class Dispatcher {
    private Dispatcher() {
    }

    /** Work run under the guard. */
    public interface Listener {
        Object execute();
    }
}
