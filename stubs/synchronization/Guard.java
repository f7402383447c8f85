package synchronization;

/** Stand-in for DataTransport's synchronization guard (invented name; the transport is not served). */
public final class Guard {
    private Guard() {
    }

    /** Work run under the guard. */
    public interface Executable {
        Object execute();
    }
}
