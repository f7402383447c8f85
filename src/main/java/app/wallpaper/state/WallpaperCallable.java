/*
 * Supplies the photo the live wallpaper starts with, computed lazily when the Callable runs. Mode
 * 0 yields a BlurRequest, preferring a cached PhotoBlur from SharedStateHolder over a fresh
 * AutoImage; any other mode yields an OptionalPhoto. Both modes use the wallpaper photo when
 * showCurrentWallpaperOnStart is set and that photo exists, and otherwise the current photo.
 */
package app.wallpaper.state;

import app.images.OptionalPhoto;
import app.model.FeedPhoto;
import app.wallpaper4.GetCurrentWallpaperUseCase;
import app.wallpaper4.SharedStateHolder;

import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import checks.KotlinIntrinsics;

import java.util.concurrent.Callable;

public final class WallpaperCallable implements Callable {
    public final int mode;
    public final SplashyWallpaperService service;

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                SplashyWallpaperService this$02 = service;
                KotlinIntrinsics.checkNotNullParameter(this$02, "this$0");
                GetCurrentWallpaperUseCase mPhotoForLiveWallpaperUseCase = this$02.getPhotoForLiveWallpaperUseCase();
                FeedPhoto photo;
                if (!this$02.showCurrentWallpaperOnStart || (photo = mPhotoForLiveWallpaperUseCase.getWallpaperPhoto()) == null) {
                    // Mode 0 reads the current photo from the repository directly, while the other
                    // mode calls getCurrentPhoto on the use case and wraps its result.
                    photo = mPhotoForLiveWallpaperUseCase.repository.getCurrentPhotoNonNull();
                }
                BlurRequest request = new BlurRequest.AutoImage(photo);
                BlurRequest.PhotoBlur cachedRequest = SharedStateHolder.cache;
                // The photo is looked up even when a cached request wins, and is then discarded; a
                // cached blur keeps its own photo and level.
                return cachedRequest != null ? cachedRequest : request;
            default:
                SplashyWallpaperService this$0 = service;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                FeedPhoto photo2;
                if (!this$0.showCurrentWallpaperOnStart || (photo2 = this$0.getPhotoForLiveWallpaperUseCase().getWallpaperPhoto()) == null) {
                    photo2 = this$0.getPhotoForLiveWallpaperUseCase().getCurrentPhoto();
                }
                return new OptionalPhoto<>(photo2);
        }
    }

    public WallpaperCallable(SplashyWallpaperService service, int mode) {
        this.mode = mode;
        this.service = service;
    }
}
