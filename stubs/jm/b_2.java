package jm;

import javax.inject.Provider;

/** The R8 name of dagger.internal.DoubleCheck, in its inlined `new` form (the real constructor is private): hands on to DoubleCheck.provider, so get() builds the value once and keeps it; c is its "not yet built" marker. */
public final class b_2<T> implements Provider<T> {
    public static final Object c = new Object();
    private final Provider<T> delegate;

    public b_2(Provider<T> provider) {
        this.delegate = dagger.internal.DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
