package noop;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** An invented name of an error consumer that ignores the error (RxJava's Functions.emptyConsumer()). */
public final class NoOpHandlers {
    public static final Consumer<Throwable> IGNORE_ERROR = Functions.emptyConsumer();

    private NoOpHandlers() {
    }
}
