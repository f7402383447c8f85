package internalfunctions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** A name under which the tutorial and sign-out screens use RxJava's internal Functions: the default error consumer and the empty action. */
public final class DefaultErrorHandler {
    public static final Consumer<Throwable> ERROR_CONSUMER = Functions.ON_ERROR_MISSING;
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;

    private DefaultErrorHandler() {
    }
}
