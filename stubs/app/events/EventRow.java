package app.events;

/** Stand-in for DataTransport's AutoValue_PersistedEvent (invented name): a stored event as read from its row. */
public final class EventRow extends PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventRecord event;

    public EventRow(long id, TransportContext transportContext, EventRecord event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }
}
