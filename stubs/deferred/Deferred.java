package deferred;

/** Stand-in for firebase-components' Deferred (invented name): a handler is told when the deferred value is available. */
public final class Deferred {
    private Deferred() {
    }

    /** Told the provider once the value is available. */
    public interface EventHandler<T> {
        void onEvent(ValueProvider<T> provider);
    }
}
