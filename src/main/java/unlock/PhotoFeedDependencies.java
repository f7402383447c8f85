/*
 * Groups the unlocked-photos repository, the feed photo repository and the encrypted preferences
 * store into one holder with final fields. Each argument goes to i_2.f with its parameter name
 * before any field is assigned. The object does no work beyond holding the references.
 */
package unlock;

import bf.i_2;

import app.repository.FeedPhotoRepository;
import app.repository.UnlockedPhotosRepository;

import app.security.EncryptedPrefsStore;

public final class PhotoFeedDependencies {
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final UnlockedPhotosRepository unlockedPhotoDataProvider;

    public final FeedPhotoRepository wallpaperPhotosDataProvider;

    public PhotoFeedDependencies(UnlockedPhotosRepository unlockedPhotoDataProvider, EncryptedPrefsStore sharedPreferencesHelper, FeedPhotoRepository wallpaperPhotosDataProvider) {
        super();
        i_2.f(unlockedPhotoDataProvider, "unlockedPhotoDataProvider");
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        i_2.f(wallpaperPhotosDataProvider, "wallpaperPhotosDataProvider");
        this.unlockedPhotoDataProvider = unlockedPhotoDataProvider;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.wallpaperPhotosDataProvider = wallpaperPhotosDataProvider;
    }
}
