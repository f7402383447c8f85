package store;

import encoding.PayloadEncoding;

/** Stand-in for DataTransport's SQLite event store (invented name; the transport is not served): the default encoding and the cursor function it runs. */
public final class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    private EventStore() {
    }

    /** A function run on a cursor. */
    public interface CursorFunction {
        Object apply(Object cursor);
    }
}
