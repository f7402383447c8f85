/*
 * Turns wallpaper events from an RxJava stream into what the engine renders, with the mode fixing
 * which event type an instance maps. A BlurIntensityEvent becomes a DefaultBlur or OverrideBlur. A
 * ResetBlurEvent becomes an AutoImage with no explicit blur. Any other mode maps a
 * CurrentPhotoEvent to an OptionalPhoto of the current photo. The blur and reset cases use the
 * wallpaper photo and fall back to the current photo.
 */
package app.wallpaper.state;

import app.images.OptionalPhoto;
import app.model.FeedPhoto;
import app.wallpaper3.BlurIntensityEvent;
import app.wallpaper3.CurrentPhotoEvent;
import app.wallpaper3.ResetBlurEvent;

import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import checks.KotlinIntrinsics;

import io.reactivex.functions.Function;

public final class WallpaperMapper implements Function {
    public final SplashyWallpaperService service;
    public final int mode;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                SplashyWallpaperService this$0 = this.service;
                BlurIntensityEvent event = (BlurIntensityEvent) obj;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // An intensity of -1 means no explicit level and gives a DefaultBlur. Any other
                // value, such as 40, gives OverrideBlur(photo, 40), with no range check.
                if (event.intensity == -1) {
                    FeedPhoto wallpaperPhoto = this$0.getPhotoForLiveWallpaperUseCase().getWallpaperPhoto();
                    if (wallpaperPhoto == null) {
                        wallpaperPhoto = this$0.getPhotoForLiveWallpaperUseCase().getCurrentPhoto();
                        // If both the wallpaper photo and the current photo are null, checkNotNull
                        // throws, and the mapping fails with that error.
                        KotlinIntrinsics.checkNotNull(wallpaperPhoto);
                    }
                    return new BlurRequest.PhotoBlur.DefaultBlur(wallpaperPhoto);
                }
                FeedPhoto wallpaperPhoto2 = this$0.getPhotoForLiveWallpaperUseCase().getWallpaperPhoto();
                if (wallpaperPhoto2 == null) {
                    wallpaperPhoto2 = this$0.getPhotoForLiveWallpaperUseCase().getCurrentPhoto();
                    KotlinIntrinsics.checkNotNull(wallpaperPhoto2);
                }
                return new BlurRequest.PhotoBlur.OverrideBlur(wallpaperPhoto2, event.intensity);
            case 1:
                SplashyWallpaperService this$02 = this.service;
                ResetBlurEvent event2 = (ResetBlurEvent) obj;
                KotlinIntrinsics.checkNotNullParameter(this$02, "this$0");
                FeedPhoto currentPhoto = this$02.getPhotoForLiveWallpaperUseCase().getWallpaperPhoto();
                if (currentPhoto == null) {
                    currentPhoto = this$02.getPhotoForLiveWallpaperUseCase().getCurrentPhoto();
                    KotlinIntrinsics.checkNotNull(currentPhoto);
                }
                return new BlurRequest.AutoImage(currentPhoto);
            default:
                SplashyWallpaperService this$03 = this.service;
                CurrentPhotoEvent currentPhotoEvent = (CurrentPhotoEvent) obj;
                KotlinIntrinsics.checkNotNullParameter(this$03, "this$0");
                // The event's contents are ignored; it only triggers a fresh read, and a null
                // current photo is wrapped rather than checked.
                return new OptionalPhoto<>(this$03.getPhotoForLiveWallpaperUseCase().getCurrentPhoto());
        }
    }

    public WallpaperMapper(SplashyWallpaperService service, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.service = service;
                return;
        }
    }
}
