package lazyinit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** An invented name of Kotlin's lazy(initializer) (LazyKt.lazy, synchronized); the value is handed on to the real one. */
public final class Lazies {
    private Lazies() {
    }

    public static <T> LazyValue<T> of(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
