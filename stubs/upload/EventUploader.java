package upload;

import transport.TransportContext;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for DataTransport's uploader (invented name; the transport is not served): its store of events waiting to be sent. */
public final class EventUploader {
    public final EventStore eventStore = new EventStore();

    /** Events waiting per transport context; a recorded success drops them. */
    public static final class EventStore {
        public final List<Object[]> events = new ArrayList<>();

        public List<Object> loadBatch(TransportContext transportContext) {
            List<Object> batch = new ArrayList<>();
            for (Object[] event : events) {
                if (event[0] == transportContext) {
                    batch.add(event[1]);
                }
            }
            return batch;
        }

        public void recordSuccess(Iterable events) {
            for (Object sent : events) {
                this.events.removeIf(event -> event[1] == sent);
            }
        }
    }
}
