package jm;

import javax.inject.Provider;

/** The R8 name of dagger.internal.InstanceFactory, in its inlined `new` form (the real constructor is private): hands on to InstanceFactory.create, a provider of one fixed instance. */
public final class c_2<T> implements Provider<T> {
    private final Provider<T> delegate;

    public c_2(T instance) {
        this.delegate = dagger.internal.InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
