/*
 * Keeps the latest feed photos in a BehaviorSubject of notifications, which cells() exposes to
 * observers. refresh() fetches photos and publishes them as an onNext notification, skipping empty
 * results. invalidate() first resets the stored paging values, then fetches and publishes the
 * list. Both fetches subscribe on un.a_2.c, deliver on zm.b_2.a(), and are added to disposables so
 * that onDestroy() can cancel them.
 */
package repository;

import bf.i_2;

import app.photos.contract.CellRepository;

import handlers.InvalidateErrorHandler;
import handlers.RefreshErrorHandler;

import java.util.List;

import app.model.FeedPhoto;

import app.security.EncryptedPrefsStore;

import app.support.RxSubscribeUtils;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import app.wallpaper.WallpaperRepository;

public final class PhotoRepository implements CellRepository {
    public final CompositeDisposable disposables;
    /**
     * Not final because onDestroy() replaces it; observers still holding the old subject from
     * cells() receive nothing further and must call cells() again.
     */
    public BehaviorSubject<Notification<List<FeedPhoto>>> photosSubject;
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public final WallpaperRepository fetchPhotosUseCase;

    @Override
    public void refresh() {
        Single<List<FeedPhoto>> caseObservable = this.fetchPhotosUseCase.fetchPhotos();
        Scheduler schedulerProvider = un.a_2.c;
        i_2.e(schedulerProvider, "io()");
        // Each list is mapped through type 1 (empty becomes onComplete, otherwise a notification),
        // and type 2 then forwards only onNext ones; a fetch of 0 photos therefore emits nothing.
        RxSubscribeUtils.addTo(caseObservable.subscribeOn(schedulerProvider).map(new PhotoListHandler(this, 1)).observeOn(zm.b_2.a()).subscribe(new PhotoListHandler(this, 2), RefreshErrorHandler.INSTANCE), this.disposables);
    }

    @Override
    public void invalidate() {
        // The paging values are reset to page 1, max page -1 and last page id 0 before
        // fetchPhotos() is called.
        this.sharedPreferencesHelper.setSplashyFeedApiPage(1);
        this.sharedPreferencesHelper.setSplashyFeedApiMaxPage(-1);
        this.sharedPreferencesHelper.setFavoritesFeedLastPageId(0L);
        Single<List<FeedPhoto>> caseObservable2 = this.fetchPhotosUseCase.fetchPhotos();
        Scheduler schedulerProvider2 = un.a_2.c;
        i_2.e(schedulerProvider2, "io()");
        RxSubscribeUtils.addTo(caseObservable2.subscribeOn(schedulerProvider2).observeOn(zm.b_2.a()).subscribe(new PhotoListHandler(this, 0), InvalidateErrorHandler.INSTANCE), this.disposables);
    }

    @Override
    public Observable<Notification<List<FeedPhoto>>> cells() {
        return this.photosSubject;
    }

    @Override
    public void onDestroy() {
        // Clearing first cancels pending fetches, which would otherwise emit into the fresh
        // subject because the handlers read the field at call time.
        this.disposables.clear();
        this.photosSubject = BehaviorSubject.create();
    }

    public PhotoRepository(WallpaperRepository fetchPhotosFromSourcesForFeedUseCase, CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper) {
        i_2.f(fetchPhotosFromSourcesForFeedUseCase, "fetchPhotosFromSourcesForFeedUseCase");
        i_2.f(disposables, "disposables");
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.fetchPhotosUseCase = fetchPhotosFromSourcesForFeedUseCase;
        this.disposables = disposables;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.photosSubject = BehaviorSubject.create();
    }
}
