package guard;

/** Stand-in for DataTransport's store function holder (invented name; the transport is not served). */
public final class Source {
    private Source() {
    }

    /** A function run on the store's database. */
    public interface Observer {
        Object apply(Object database);
    }
}
