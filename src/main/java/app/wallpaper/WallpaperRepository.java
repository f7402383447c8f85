/*
 * Assembles the wallpaper photo sources. The Unsplash holder goes to the PhotoSources base, the
 * Splashy store serves as its paging state, and the favorites store serves as its update timer.
 * The shared preference store is exposed through getPreferences, and all four constructor
 * arguments are checked for null.
 */
package app.wallpaper;

import app.runtime.KotlinIntrinsics;
import app.security.EncryptedPrefsStore;

import sources.PagingState;
import sources.PhotoSources;
import sources.UnsplashServiceHolder;
import sources.UpdateTimestamp;

public final class WallpaperRepository extends PhotoSources {
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public final SplashyFeedStore splashyUseCase;

    public final FavoritesFeedStore favoritesUseCase;

    @Override
    public UpdateTimestamp getTimer() {
        // The favorites store acts as the timer, so the base class reads and writes the favorites
        // feed's saved long value through it.
        return this.favoritesUseCase;
    }

    @Override
    public PagingState getPagingState() {
        // The base class takes its paging from the Splashy store's saved current page and total
        // page count.
        return this.splashyUseCase;
    }

    public WallpaperRepository(EncryptedPrefsStore sharedPreferencesHelper, SplashyFeedStore getSplashyPhotosForWallpaperUseCase, FavoritesFeedStore getFavoritesPhotosForWallpaperUseCase, UnsplashServiceHolder getUnsplashPhotosForWallpaperUseCase) {
        // The Unsplash holder reaches the base class before any null check runs, because the super
        // call has to come first.
        super(getUnsplashPhotosForWallpaperUseCase);
        KotlinIntrinsics.checkParameterNotNull(sharedPreferencesHelper, "sharedPreferencesHelper");
        KotlinIntrinsics.checkParameterNotNull(getSplashyPhotosForWallpaperUseCase, "getSplashyPhotosForWallpaperUseCase");
        KotlinIntrinsics.checkParameterNotNull(getFavoritesPhotosForWallpaperUseCase, "getFavoritesPhotosForWallpaperUseCase");
        KotlinIntrinsics.checkParameterNotNull(getUnsplashPhotosForWallpaperUseCase, "getUnsplashPhotosForWallpaperUseCase");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.splashyUseCase = getSplashyPhotosForWallpaperUseCase;
        this.favoritesUseCase = getFavoritesPhotosForWallpaperUseCase;
    }

    @Override
    public EncryptedPrefsStore getPreferences() {
        // Returns the same store that the two feed stores were built around when the same instance
        // was injected.
        return this.sharedPreferencesHelper;
    }
}
