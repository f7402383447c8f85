package app.events;

/** Stand-in for DataTransport's PersistedEvent (invented name): a stored event with its row id and context. */
public abstract class PersistedEvent {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventRecord getEvent();
}
