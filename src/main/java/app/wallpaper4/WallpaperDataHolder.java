/*
 * Holds one FeedPhotoRepository, null-checked at construction and exposed as a final field; it
 * adds no behaviour.
 */
package app.wallpaper4;

import app.repository.FeedPhotoRepository;
import runtime.KotlinIntrinsics;

public final class WallpaperDataHolder{
   public final FeedPhotoRepository wallpaperPhotosDataProvider;

    public WallpaperDataHolder(FeedPhotoRepository wallpaperPhotosDataProvider) {
        KotlinIntrinsics.checkNotNullParameter(wallpaperPhotosDataProvider, "wallpaperPhotosDataProvider");
        this.wallpaperPhotosDataProvider = wallpaperPhotosDataProvider;
    }
}
