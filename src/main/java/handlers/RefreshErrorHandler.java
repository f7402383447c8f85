package handlers;

import io.reactivex.functions.Consumer;

/** The error end of the feed's refresh (the next page): the error is logged. */
public final class RefreshErrorHandler implements Consumer<Throwable> {
    public static final RefreshErrorHandler INSTANCE = new RefreshErrorHandler();

    @Override
    public void accept(Throwable error) {
        rr.a_2.c(error);
    }
}
