package app.events;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for DataTransport's store cleaner (invented name): its store and the counts of dropped events by reason and log source. */
public final class EventStoreCleaner {
    public final EventStore eventStore;
    public final HealthMetrics healthMetrics = new HealthMetrics();

    public EventStoreCleaner(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /** Counts of dropped events. */
    public static final class HealthMetrics {
        public final Map<String, Integer> dropped = new HashMap<>();

        public void recordDroppedEvents(int count, ReasonType reason, String logSource) {
            dropped.merge(reason + ":" + logSource, count, Integer::sum);
        }
    }
}
