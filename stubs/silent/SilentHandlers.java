package silent;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** An invented name of an error consumer that ignores the error (RxJava's Functions.emptyConsumer()). */
public final class SilentHandlers {
    public static final Consumer<Throwable> IGNORE_ERROR = Functions.emptyConsumer();

    private SilentHandlers() {
    }
}
