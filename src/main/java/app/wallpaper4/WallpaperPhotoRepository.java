/*
 * Chooses the photo to show as wallpaper. The index is the stored feed position, plus one once a
 * current wallpaper has been saved, and the photo is the DAO's first photo from that index. When
 * none exists, photos are fetched. An empty fetch resets the feed, the paging preferences and the
 * position, fetches again and returns photo 1. Both public pickers lock on the shared
 * FeedPhotoRepository, so selections do not interleave.
 */
package app.wallpaper4;

import app.model.FeedPhoto;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import app.wallpaper2.GetWallpaperPhotosUseCase;
import logging.Logger;
import runtime.KotlinIntrinsics;

public final class WallpaperPhotoRepository {

    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final UpdateWallpaperPrefsUseCase updateSharedPreferencesUseCase;
    public final FeedPhotoRepository wallpaperPhotosDataProvider;
    public final GetWallpaperPhotosUseCase fetchPhotosUseCase;

    public WallpaperPhotoRepository(EncryptedPrefsStore sharedPreferencesHelper, UpdateWallpaperPrefsUseCase updateSharedPreferencesOnWallpaperChangeUseCase, FeedPhotoRepository wallpaperPhotosDataProvider, GetWallpaperPhotosUseCase fetchPhotosFromSourcesForWallpaperUseCase) {
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        KotlinIntrinsics.checkNotNullParameter(updateSharedPreferencesOnWallpaperChangeUseCase, "updateSharedPreferencesOnWallpaperChangeUseCase");
        KotlinIntrinsics.checkNotNullParameter(wallpaperPhotosDataProvider, "wallpaperPhotosDataProvider");
        KotlinIntrinsics.checkNotNullParameter(fetchPhotosFromSourcesForWallpaperUseCase, "fetchPhotosFromSourcesForWallpaperUseCase");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.updateSharedPreferencesUseCase = updateSharedPreferencesOnWallpaperChangeUseCase;
        this.wallpaperPhotosDataProvider = wallpaperPhotosDataProvider;
        this.fetchPhotosUseCase = fetchPhotosFromSourcesForWallpaperUseCase;
    }

    public final FeedPhoto getCurrentPhoto() {
        synchronized (this.wallpaperPhotosDataProvider) {
            FeedPhoto photo = null;
            try {
                FeedPhoto nextPhoto = getPhotoById(getCurrentIndex());
                if (nextPhoto != null) {
                    // The current time and photo are recorded only when a photo was found.
                    updateSharedPreferencesUseCase.onWallpaperSet(System.currentTimeMillis(), nextPhoto);
                    photo = nextPhoto;
                    return photo;
                }
            } catch (Exception e) {
                // Errors are logged and end in null instead of propagating.
                Logger.logException(e);
                return photo;
            }
            return null;
        }

    }

    public final long getCurrentIndex() {
        // Position 4 with a wallpaper saved gives 5; with none saved it stays 4.
        long currentPosition = sharedPreferencesHelper.getCurrentFeedPosition();
        if (sharedPreferencesHelper.getCurrentWallpaper() != null) {
            currentPosition++;
        }
        return currentPosition;
    }

    public final FeedPhoto getPhotoById(long id) {
        FeedPhoto existingPhoto = wallpaperPhotosDataProvider.feedPhotoDao.getFirstPhotoFrom(id);
        if (existingPhoto == null) {
            // An empty fetch result triggers a full reset; otherwise the lookup is retried once.
            if (fetchPhotosUseCase.getWallpaperPhotos().isEmpty()) {
                // Clears all stored photos and resets the page counters and feed position before
                // refilling.
                wallpaperPhotosDataProvider.feedPhotoDao.clearAll();
                sharedPreferencesHelper.setSplashyApiMaxPage(1);
                JwkAndPrefsUtils.commitInt(sharedPreferencesHelper.localPrefs, "SPLASHY_API_PAGE", -1);
                sharedPreferencesHelper.resetFavoritesLastPage();
                sharedPreferencesHelper.setCurrentFeedPosition(0L);
                fetchPhotosUseCase.getWallpaperPhotos();
                // After the refill, photo 1 is returned directly, not the photo at the requested
                // index.
                return wallpaperPhotosDataProvider.getPhoto(1L);
            }
            existingPhoto = wallpaperPhotosDataProvider.feedPhotoDao.getFirstPhotoFrom(id);
        }
        return existingPhoto;
    }

    /**
     * Same lookup as getCurrentPhoto, but without recording the wallpaper; the result passes
     * through a checkNotNull check.
     */
    public final FeedPhoto getCurrentPhotoNonNull() {
        FeedPhoto photo;

        FeedPhotoRepository nc =  this.wallpaperPhotosDataProvider;


        synchronized (nc) {
            photo = getPhotoById(getCurrentIndex());
            KotlinIntrinsics.checkNotNull(photo);
        }

        return photo;
    }

}
