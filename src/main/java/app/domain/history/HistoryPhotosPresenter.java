/*
 * Pages history photos from the database into a BehaviorSubject of notifications that cells
 * exposes. invalidate must run first: it reads the first and last ids, stores endCursor, loads the
 * opening page and publishes it. refresh then loads the page below cursor and appends it. Both
 * chains query on the un.a_2.c scheduler, deliver results on zm.b_2.a(), and are added to
 * disposables so that onDestroy can cancel them.
 */
package app.domain.history;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import app.photos.contract.CellRepository;
import app.model.FeedPhoto;
import app.repository.HistoryRepository;
import app.support.RxSubscribeUtils;
import app.support2.ApiCallback;

public final class HistoryPhotosPresenter implements CellRepository {
    public final HistoryRepository dataProvider;
    /**
     * Id of the last photo loaded, set by HistoryStepHandler kinds 2 and 5 after each page.
     */
    public long cursor;
    /**
     * Id of the first history photo, set during invalidate; refresh stops once cursor equals it.
     */
    public long endCursor;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public io.reactivex.subjects.BehaviorSubject<io.reactivex.Notification<List<FeedPhoto>>> resultSubject;

    public HistoryPhotosPresenter(HistoryRepository historyPhotosDataProvider, io.reactivex.disposables.CompositeDisposable disposables) {
        bf.i_2.f(historyPhotosDataProvider, "historyPhotosDataProvider");
        bf.i_2.f(disposables, "disposables");
        this.dataProvider = historyPhotosDataProvider;
        this.disposables = disposables;
        this.resultSubject = io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    public io.reactivex.Observable<io.reactivex.Notification<List<FeedPhoto>>> cells() {
        return this.resultSubject;
    }

    @Override
    public void invalidate() {
        Single source = Single.fromCallable(new HistoryLoader(this, 0));
        Scheduler io = un.a_2.c;
        bf.i_2.e(io, "io()");
        // Step 0 runs on zm.b_2.a(), so endCursor is written there. The chain then moves back to
        // the io scheduler for the page query and the mapping.
        Single cursors = source.subscribeOn(io).observeOn(zm.b_2.a());
        Single startCursor = cursors.map(new HistoryStepHandler(this, 0));
        bf.i_2.e(io, "io()");
        Single startCursorOnIo = startCursor.observeOn(io);
        Single page = startCursorOnIo.map(new HistoryStepHandler(this, 1));
        Single photos = page.map(new HistoryStepHandler(this, 2)).observeOn(zm.b_2.a());
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new HistoryStepHandler(this, 3), new HistoryStepHandler(this, 4));
        photos.subscribe(observer);
        RxSubscribeUtils.addTo(observer, this.disposables);
    }

    @Override
    public void onDestroy() {
        this.disposables.clear();
        // A fresh subject is created, so observers that took the old one from cells keep its last
        // value and must call cells again.
        this.resultSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.cursor = 0L;
        this.endCursor = 0L;
    }

    @Override
    public void refresh() {
        Single source = Single.fromCallable(new HistoryLoader(this, 1));
        Scheduler io = un.a_2.c;
        bf.i_2.e(io, "io()");
        Single page = source.subscribeOn(io);
        Single photos = page.map(new HistoryStepHandler(this, 5)).observeOn(zm.b_2.a());
        // Refresh errors, End of table among them, go to ApiCallback.INSTANCE rather than to
        // HistoryStepHandler kind 4.
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new HistoryStepHandler(this, 6), ApiCallback.INSTANCE);
        photos.subscribe(observer);
        RxSubscribeUtils.addTo(observer, this.disposables);
    }
}
