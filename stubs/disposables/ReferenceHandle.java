package disposables;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for RxJava's ReferenceDisposable (invented name): disposing it releases its value once. */
public abstract class ReferenceHandle<T> extends AtomicReference<T> implements Handle {
    protected ReferenceHandle(T value) {
        super(value);
    }

    protected abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        T value = getAndSet(null);
        if (value != null) {
            onDisposed(value);
        }
    }
}
