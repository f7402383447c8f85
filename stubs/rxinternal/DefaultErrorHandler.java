package rxinternal;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** A name under which the decompiled files use RxJava's internal Functions: the default error consumer and the empty action. */
public final class DefaultErrorHandler {
    public static final Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
    public static final Action onComplete = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> ON_ERROR_MISSING = Functions.ON_ERROR_MISSING;
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;

    private DefaultErrorHandler() {
    }
}
