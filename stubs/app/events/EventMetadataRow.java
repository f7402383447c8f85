package app.events;

/** Stand-in for DataTransport's Metadata (invented name): one name and value stored for an event. */
public final class EventMetadataRow {
    public final String key;
    public final String value;

    public EventMetadataRow(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
