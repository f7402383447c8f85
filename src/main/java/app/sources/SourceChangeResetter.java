package app.sources;

import reactive.Scheduler;

import reactive.Single;

import kt.KotlinIntrinsics;

import helpers.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import app.support2.DispatchCallback;

import app.support2.ReportCallback;

import app.wallpaper4.WallpaperDataHolder;

import app.registry.SubjectRegistry;

import app.security.EncryptedPrefsStore;

import collections.SourceIds;

import schedulers.Schedulers;

import mainthread.AndroidSchedulers;

public final class SourceChangeResetter
{

    public final SubjectRegistry rxBus;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final WallpaperDataHolder resetWallpaperPhotosOnSourceChangeUseCase;

    // Resets the paging state of the feeds and the stored wallpaper photos after the sources changed.
    public final void start()
    {
        EncryptedPrefsStore sharedPrefsHandler = sharedPreferencesHelper;
        SubjectRegistry rxBus = this.rxBus;
        EncryptedPrefsStore handler = sharedPrefsHandler;
        // SourceIds.process gets a fresh copy, never the list that the preferences returned.
        List<Integer> selectedSourceIds = new ArrayList<>(sharedPrefsHandler.getSelectedSourceIds());

        SourceIds.process(selectedSourceIds);
        // All feed paging is reset before the bus is notified. Listeners then start again from the
        // first page: API page 1, max page -1 and last page id 0.
        handler.resetFavoritesLastPage();
        handler.setFavoritesFeedLastPageId(0L);
        handler.setSplashyFeedApiPage(1);
        handler.setSplashyFeedApiMaxPage(-1);
        ViewHelper.notifyBus(rxBus);
        // The stored wallpaper photos are cleared on the IO scheduler and the result is delivered
        // on the main thread. start() returns before the reset is done, and no caller sees its
        // result.
        Single<Integer> single = resetWallpaperPhotosOnSourceChangeUseCase.wallpaperPhotosDataProvider.photosStore.resetPhotos();
        Scheduler ioScheduler = Schedulers.IO;
        KotlinIntrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
        single
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchCallback.ON_SUCCESS, ReportCallback.ON_ERROR);
    }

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
