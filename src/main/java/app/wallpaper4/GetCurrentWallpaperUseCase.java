/*
 * Offers two reads: the photo chosen by WallpaperPhotoRepository.getCurrentPhoto, which may also
 * record it as set, and the wallpaper photo saved in preferences.
 */
package app.wallpaper4;

import app.model.FeedPhoto;

public final class GetCurrentWallpaperUseCase {
    public final WallpaperPhotoRepository repository;
    public final PreferenceStore preferenceStore;

    public GetCurrentWallpaperUseCase(WallpaperPhotoRepository repository, PreferenceStore preferenceStore) {
        this.repository = repository;
        this.preferenceStore = preferenceStore;
    }

    public final FeedPhoto getCurrentPhoto() {
        // Returns null when the repository finds no photo or fails.
        return repository.getCurrentPhoto();
    }

    public final FeedPhoto getWallpaperPhoto() {
        return preferenceStore.sharedPreferencesHelper.getCurrentWallpaper();
    }
}
