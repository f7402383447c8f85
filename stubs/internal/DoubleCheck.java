package internal;

import javax.inject.Provider;

/** Stand-in for the R8-inlined construction of dagger.internal.DoubleCheck (whose constructor is private): hands on to DoubleCheck.provider, so get() builds the value once and keeps it. */
public final class DoubleCheck<T> implements Provider<T> {
    private final Provider<T> delegate;

    public DoubleCheck(Provider<T> provider) {
        this.delegate = dagger.internal.DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
