/*
 * Runs a FavoritePhotoTask for a feed photo off the calling thread and passes its result through
 * two CallbackDispatcher stages.
 */
package app.domain.history;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import app.callbacks.CallbackDispatcher;
import favorites.FavoritePhotoTask;
import app.model.FeedPhoto;
import app.repository.HistoryRepository;
import app.support2.ResultCallback;

public final class HistoryPhotoLoader {
    public final HistoryRepository dataProvider;

    public HistoryPhotoLoader(HistoryRepository historyPhotosDataProvider) {
        bf.i_2.f(historyPhotosDataProvider, "historyPhotosDataProvider");
        this.dataProvider = historyPhotosDataProvider;
    }

    public final Disposable loadPhoto(FeedPhoto feedPhoto) {
        // A null photo starts nothing and returns null, so callers must handle a null Disposable.
        if (feedPhoto == null) {
            return null;
        }
        FavoritePhotoTask task = new FavoritePhotoTask(feedPhoto);
        Single single = Single.fromCallable(task);
        Scheduler io = un.a_2.c;
        bf.i_2.e(io, "io()");
        // The task runs on the scheduler from un.a_2.c. The returned Disposable cancels the chain,
        // and errors go to ResultCallback.TWO.
        return single.subscribeOn(io).map(new CallbackDispatcher(this)).subscribe(new CallbackDispatcher(feedPhoto), ResultCallback.TWO);
    }
}
