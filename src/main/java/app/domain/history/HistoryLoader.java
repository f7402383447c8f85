/*
 * Serves as the Callable behind HistoryPhotosPresenter's two Single sources. Kind 0 reads the ids
 * of the first and last history photos for invalidate. Any other kind loads the next page below
 * the presenter's cursor for refresh. Every throwable leaves call unchanged through sneakyThrow.
 */
package app.domain.history;

import java.util.concurrent.Callable;

import billing.SilentException;
import app.model.HistoryPhoto;
import kotlin.Pair;

public final class HistoryLoader implements Callable {
    public final int kind;
    public final HistoryPhotosPresenter owner;

    public HistoryLoader(HistoryPhotosPresenter historyPhotosPresenter, int kind) {
        this.kind = kind;
        this.owner = historyPhotosPresenter;
    }

    @Override
    public final Object call() throws SilentException {
        try {
            switch (this.kind) {
                case 0: {
                    HistoryPhotosPresenter owner = this.owner;
                    bf.i_2.f(owner, "this$0");
                    HistoryPhoto endEntry = owner.dataProvider.historyDao.getFirstPhoto();
                    Long startId = null;
                    Long endId;
                    if (endEntry != null) {
                        endId = endEntry.id;
                    } else {
                        endId = null;
                    }
                    HistoryPhoto startEntry = owner.dataProvider.historyDao.getLastPhoto();
                    if (startEntry != null) {
                        startId = startEntry.id;
                    }
                    // An empty table gives null ids. SilentException marks that case so that
                    // HistoryStepHandler kind 4 can tell it apart from other errors.
                    if (endId == null || startId == null) {
                        throw SilentException.INSTANCE;
                    }
                    return new Pair<>(endId, startId);
                }
                default: {
                    HistoryPhotosPresenter owner = this.owner;
                    bf.i_2.f(owner, "this$0");
                    long cursor = owner.cursor;
                    // cursor holds the last loaded id and endCursor the first photo's id; when
                    // they are equal there is nothing left to load. Before invalidate, and after
                    // onDestroy, both are 0, so refresh stops here.
                    if (cursor == owner.endCursor) {
                        throw new Throwable("End of table");
                    }
                    // The page query takes ids up to and including its argument, so the next page starts
                    // below the last photo already loaded.
                    return owner.dataProvider.historyDao.getPhotosAfter(cursor - 1);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the original throwable is
        // rethrown as it is; the return type only lets the caller write throw.
        throw (T) thrown;
    }
}
