package handlers;

import io.reactivex.functions.Consumer;

/** The error end of the feed's invalidate (the first page): the error is logged. */
public final class InvalidateErrorHandler implements Consumer<Throwable> {
    public static final InvalidateErrorHandler INSTANCE = new InvalidateErrorHandler();

    @Override
    public void accept(Throwable error) {
        rr.a_2.c(error);
    }
}
