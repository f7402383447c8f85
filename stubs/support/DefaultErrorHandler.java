package support;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** A name under which the decompiled files use RxJava's internal Functions: the default error consumer and the empty action. */
public final class DefaultErrorHandler {
    public static final Consumer<Throwable> ON_ERROR = Functions.ON_ERROR_MISSING;
    public static final Action ON_COMPLETE = Functions.EMPTY_ACTION;

    private DefaultErrorHandler() {
    }
}
