/*
 * Resets the feed paging state kept in EncryptedPrefsStore, posts a grid refresh on the
 * SubjectRegistry, and clears the stored wallpaper feed photos. start performs the preference
 * writes and the post synchronously on the calling thread, then hands the database clear to an Rx
 * Single. That Single's success value is ignored and its errors go to ResultCallback.TWO.
 */
package app.sources;

import io.reactivex.Scheduler;

import io.reactivex.Single;

import kt.KotlinIntrinsics;

import app.rxevents.GridRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.functions.Functions;

import app.support2.ResultCallback;

import app.wallpaper4.WallpaperDataHolder;

import app.registry.SubjectRegistry;

import app.security.EncryptedPrefsStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SourceChangeResetter
{

    public final SubjectRegistry rxBus;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    /**
     * Only its wallpaperPhotosDataProvider's feedPhotoDao is used, to clear every stored photo.
     */
    public final WallpaperDataHolder resetWallpaperPhotosOnSourceChangeUseCase;

    // Resets the paging state of the feeds and the stored wallpaper photos after the sources changed.
    public final void start()
    {
        EncryptedPrefsStore sharedPrefsHandler = sharedPreferencesHelper;
        SubjectRegistry rxBus = this.rxBus;
        EncryptedPrefsStore handler = sharedPrefsHandler;
        // The copy is made from a fresh list, never the list that the preferences returned.
        List<Integer> selectedSourceIds = new ArrayList<>(sharedPrefsHandler.getSelectedSourceIds());

        kotlin.collections.CollectionsKt.toMutableList((java.util.Collection<Integer>) selectedSourceIds);
        // Paging restarts: the favourites last page is reset, its last page id becomes 0, the feed
        // API page becomes 1 and the max page becomes -1.
        handler.resetFavoritesLastPage();
        handler.setFavoritesFeedLastPageId(0L);
        handler.setSplashyFeedApiPage(1);
        handler.setSplashyFeedApiMaxPage(-1);
        // Posted after the paging writes, so a grid that reloads on this event and reads those
        // values sees the reset state.
        rxBus.postValue(new GridRefreshEvent(), GridRefreshEvent.class);
        // fromCallable delays clearAll until subscription, so the delete runs on the scheduler
        // given to subscribeOn rather than on the caller's thread.
        Single<Integer> single = Single.fromCallable(resetWallpaperPhotosOnSourceChangeUseCase.wallpaperPhotosDataProvider.feedPhotoDao::clearAll);
        Scheduler ioScheduler = un.a_2.c;
        KotlinIntrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
        // The success value is dropped by an empty consumer, and a failure goes to
        // ResultCallback.TWO instead of RxJava's global error handler.
        single
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Functions.emptyConsumer(), ResultCallback.TWO);
    }

    /**
     * Any null argument fails at once in the checks below.
     */
    public SourceChangeResetter(SubjectRegistry rxBus, EncryptedPrefsStore sharedPreferencesHelper, WallpaperDataHolder resetWallpaperPhotosOnSourceChangeUseCase)
    {
        KotlinIntrinsics.checkNotNullParameter(rxBus, "rxBus");
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        KotlinIntrinsics.checkNotNullParameter(resetWallpaperPhotosOnSourceChangeUseCase, "resetWallpaperPhotosOnSourceChangeUseCase");
        this.rxBus = rxBus;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.resetWallpaperPhotosOnSourceChangeUseCase = resetWallpaperPhotosOnSourceChangeUseCase;
    }
}
