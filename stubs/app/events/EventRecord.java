/*
 * Keeps only an event's transport name, payload and metadata, unlike DataTransport's
 * EventInternal, which also carries event and uptime times.
 */
package app.events;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for DataTransport's EventInternal (invented name): an event's name, payload and metadata. */
public final class EventRecord {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /** Copies an event so that metadata can be added. */
    public static final class Builder {
        private final EventRecord from;
        private final Map<String, String> metadata;

        Builder(EventRecord from) {
            this.from = from;
            this.metadata = new HashMap<>(from.metadata);
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventRecord build() {
            return new EventRecord(from.transportName, from.payload, metadata);
        }
    }
}
