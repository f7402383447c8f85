package repository;

import an.h_2;
import an.n_2;
import an.o_2;

import bf.i_2;

import bn.b_2;

import app.photos.contract.CellRepository;

import handlers.InvalidateErrorHandler;
import handlers.RefreshErrorHandler;

import java.util.List;

import app.model.FeedPhoto;

import app.security.EncryptedPrefsStore;

import app.support.RxSubscribeUtils;

import vn.a_2;

import app.wallpaper.WallpaperRepository;

public final class PhotoRepository implements CellRepository {
    public final b_2 disposables;
    /**
     * Not final: onDestroy replaces it, and cells() returns whichever instance is current when
     * called.
     */
    public a_2<h_2<List<FeedPhoto>>> photosSubject;
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public final WallpaperRepository fetchPhotosUseCase;

    @Override
    public void refresh() {
        o_2<List<FeedPhoto>> caseObservable = this.fetchPhotosUseCase.fetchPhotos();
        n_2 schedulerProvider = un.a_2.c;
        i_2.e(schedulerProvider, "io()");
        // Uses handlers of types 1 and 2 where invalidate uses one of type 0; the subscription
        // joins disposables.
        RxSubscribeUtils.addTo(caseObservable.k(schedulerProvider).f(new PhotoListHandler(this, 1)).g(zm.b_2.a()).i(new PhotoListHandler(this, 2), RefreshErrorHandler.INSTANCE), this.disposables);
    }

    @Override
    public void invalidate() {
        // The paging prefs are reset before fetchPhotos() is called, so anything that call reads
        // from them sees page 1, max page -1 and last id 0.
        this.sharedPreferencesHelper.setFeedApiPage(1);
        this.sharedPreferencesHelper.setFeedApiMaxPage(-1);
        this.sharedPreferencesHelper.setFavoritesFeedLastPageId(0L);
        o_2<List<FeedPhoto>> caseObservable2 = this.fetchPhotosUseCase.fetchPhotos();
        n_2 schedulerProvider2 = un.a_2.c;
        i_2.e(schedulerProvider2, "io()");
        RxSubscribeUtils.addTo(caseObservable2.k(schedulerProvider2).g(zm.b_2.a()).i(new PhotoListHandler(this, 0), InvalidateErrorHandler.INSTANCE), this.disposables);
    }

    @Override
    public an.i_2<h_2<List<FeedPhoto>>> cells() {
        return this.photosSubject;
    }

    @Override
    public void onDestroy() {
        // Callers that got the old subject from cells() keep that old reference; only later
        // cells() calls see the replacement.
        this.disposables.d();
        this.photosSubject = a_2.v();
    }

    public PhotoRepository(WallpaperRepository fetchPhotosFromSourcesForFeedUseCase, b_2 disposables, EncryptedPrefsStore sharedPreferencesHelper) {
        i_2.f(fetchPhotosFromSourcesForFeedUseCase, "fetchPhotosFromSourcesForFeedUseCase");
        i_2.f(disposables, "disposables");
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.fetchPhotosUseCase = fetchPhotosFromSourcesForFeedUseCase;
        this.disposables = disposables;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.photosSubject = a_2.v();
    }
}
