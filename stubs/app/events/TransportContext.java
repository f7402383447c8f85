package app.events;

/** Stand-in for DataTransport's TransportContext (invented name; the transport is not served): the backend events go to. */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
