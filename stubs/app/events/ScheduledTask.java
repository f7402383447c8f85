package app.events;

/** Stand-in for a Firestore gRPC task (invented name, no public counterpart): the buffer its call writes to. */
public final class ScheduledTask {
    public final Object buffer;

    public ScheduledTask(Object buffer) {
        this.buffer = buffer;
    }
}
