package app.domain.history;

import an.n_2;
import an.o_2;
import app.callbacks.CallbackDispatcher;
import favorites.FavoritePhotoTask;
import app.model.FeedPhoto;
import repository.HistoryPhotosDataProvider;
import app.support2.ResultCallback;

public final class HistoryPhotoLoader {
    public final HistoryPhotosDataProvider dataProvider;

    public HistoryPhotoLoader(HistoryPhotosDataProvider historyPhotosDataProvider) {
        bf.i_2.f(historyPhotosDataProvider, "historyPhotosDataProvider");
        this.dataProvider = historyPhotosDataProvider;
    }

    /**
     * Returns null for a null photo, so callers must handle a missing result. Otherwise it runs a
     * FavoritePhotoTask for the photo and hands the result to a CallbackDispatcher built on it.
     */
    public final bn.d_2 loadPhoto(FeedPhoto feedPhoto) {
        if (feedPhoto == null) {
            return null;
        }
        FavoritePhotoTask task = new FavoritePhotoTask(feedPhoto);
        o_2 single = tn.a_2.a(new mn.e_2<>(task));
        n_2 io = un.a_2.c;
        bf.i_2.e(io, "io()");
        return single.k(io).f(new CallbackDispatcher(this)).i(new CallbackDispatcher(feedPhoto), ResultCallback.INSTANCE);
    }
}
