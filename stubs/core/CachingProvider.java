package core;

/** Stand-in for a library internal that the R8 jumble app.binding.ExpandableCellBinding reaches in a non-app branch (a Dagger provider graph of the ad SDK): builds its value once through the wrapped provider and keeps it. */
public final class CachingProvider<T> implements ValueProvider<T> {
    public static final Object UNSET = new Object();
    private final media.analytics.Provider<T> provider;
    private Object value = UNSET;

    public CachingProvider(media.analytics.Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (value == UNSET) {
            value = provider.get();
        }
        return (T) value;
    }
}
