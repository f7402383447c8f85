package rxfunctions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** An invented name for RxJava's internal Functions that the decompiled files pass as default callbacks; hands on to io.reactivex.internal.functions.Functions. */
public final class DefaultErrorHandler {
    public static final Consumer<Object> NEXT_HANDLER = Functions.emptyConsumer();
    public static final Consumer<Throwable> ERROR_HANDLER = Functions.ON_ERROR_MISSING;
    public static final Action COMPLETE_HANDLER = Functions.EMPTY_ACTION;

    private DefaultErrorHandler() {
    }
}
