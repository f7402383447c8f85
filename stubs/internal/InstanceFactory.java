package internal;

import javax.inject.Provider;

/** Stand-in for the R8-inlined construction of dagger.internal.InstanceFactory (whose constructor is private): hands on to InstanceFactory.create, a provider of one fixed instance. */
public final class InstanceFactory<T> implements Provider<T> {
    private final Provider<T> delegate;

    public InstanceFactory(T instance) {
        this.delegate = dagger.internal.InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
