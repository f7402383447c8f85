package deferred;

/** Stand-in for firebase-components' Provider (invented name) that the jumble app.callback.MultiCallback passes on. */
public interface ValueProvider<T> {
    T get();
}
