/*
 * Holds the encrypted preference store and the feed photo repository, both null-checked at
 * construction and exposed as final fields; it adds no behaviour of its own.
 */
package app.wallpaper4;

import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import runtime.KotlinIntrinsics;

public final class WallpaperSettings {
   public final EncryptedPrefsStore sharedPreferencesHelper;
   public final FeedPhotoRepository wallpaperPhotosDataProvider;

    public WallpaperSettings(EncryptedPrefsStore sharedPreferencesHelper, FeedPhotoRepository wallpaperPhotosDataProvider) {
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        KotlinIntrinsics.checkNotNullParameter(wallpaperPhotosDataProvider, "wallpaperPhotosDataProvider");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.wallpaperPhotosDataProvider = wallpaperPhotosDataProvider;
    }
}
