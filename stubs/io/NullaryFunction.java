package io;

/** An invented name under which the settings fallbacks implement Kotlin's Function0; it is the io.a_2 that openUrl takes, b() hands on to invoke(). */
public interface NullaryFunction<R> extends a_2<R> {
    @Override
    default R b() {
        return invoke();
    }

    @Override
    R invoke();
}
