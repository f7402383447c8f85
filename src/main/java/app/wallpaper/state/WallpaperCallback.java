/*
 * Binds steps of the live wallpaper engine's reactive pipeline into one class. The mode picks
 * which step an instance performs, either as a consumer through accept or as a mapper through
 * apply. Consumer modes push BlurRequests into the engine's stateSubject, redraw frames, or log an
 * error and call observePhotoUpdates again. Mapper modes start a WallpaperServiceTask for a
 * request and apply the resulting bitmap-and-request Pair to the engine. accept and apply cover
 * different modes, and each sends any mode it does not list to its own default branch, so an
 * instance must be used through the method its mode belongs to.
 */
package app.wallpaper.state;

import android.graphics.Bitmap;

import app.images.OptionalPhoto;
import app.model.FeedPhoto;
import app.wallpaper4.WallpaperServiceTask;

import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import checks.KotlinIntrinsics;

import functions.ResultConsumer;
import io.reactivex.functions.Function;

import logging.Logger;

import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.Pair;
import kotlin.Unit;

public final class WallpaperCallback implements ResultConsumer, Function {
    /**
     * Modes 0 to 3 and 9 to 11 are for accept, and modes 4 to 7 are for apply. Any other value
     * reaches the default branch of whichever method is called.
     */
    public final int mode;
    public final SplashyWallpaperService.WallpaperEngine owner;

    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 0:
                SplashyWallpaperService.WallpaperEngine this$0 = owner;
                BlurRequest request = (BlurRequest) obj;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // Modes 0, 2 and 3 forward the value unchanged and differ only in the cast, so a
                // value of the wrong subtype throws ClassCastException.
                this$0.stateSubject.onNext(request);
                return;
            case 1:
                SplashyWallpaperService.WallpaperEngine this$02 = owner;
                OptionalPhoto photo = (OptionalPhoto) obj;
                KotlinIntrinsics.checkNotNullParameter(this$02, "this$0");
                FeedPhoto feedPhoto = (FeedPhoto) photo.feedPhoto;
                // An empty OptionalPhoto emits nothing, so the engine keeps its current state.
                // Mode 11 and the default branch behave the same way.
                if (feedPhoto != null) {
                    this$02.stateSubject.onNext(new BlurRequest.AutoImage(feedPhoto));
                }
                return;
            case 2:
                SplashyWallpaperService.WallpaperEngine this$03 = owner;
                BlurRequest.PhotoBlur photoBlur2 = (BlurRequest.PhotoBlur) obj;
                KotlinIntrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.stateSubject.onNext(photoBlur2);
                return;
            case 3:
                SplashyWallpaperService.WallpaperEngine this$04 = owner;
                BlurRequest.AutoImage autoImage = (BlurRequest.AutoImage) obj;
                KotlinIntrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.stateSubject.onNext(autoImage);
                return;
            case 9:
                SplashyWallpaperService.WallpaperEngine this$05 = owner;
                Unit notUsed = (Unit) obj;
                KotlinIntrinsics.checkNotNullParameter(this$05, "this$0");
                // drawFrame is called twice in a row for a single event.
                this$05.drawFrame();
                this$05.drawFrame();
                return;
            case 10:
                SplashyWallpaperService.WallpaperEngine this$06 = owner;
                Throwable th = (Throwable) obj;
                KotlinIntrinsics.checkNotNullParameter(this$06, "this$0");
                Logger.error(th);
                // After logging, observePhotoUpdates is called on the engine again instead of the
                // error being passed on.
                this$06.observePhotoUpdates();
                return;
            case 11:
                SplashyWallpaperService.WallpaperEngine this$07 = owner;
                OptionalPhoto photo2 = (OptionalPhoto) obj;
                KotlinIntrinsics.checkNotNullParameter(this$07, "this$0");
                FeedPhoto feedPhoto2 = (FeedPhoto) photo2.feedPhoto;
                if (feedPhoto2 != null) {
                    this$07.stateSubject.onNext(new BlurRequest.AutoImage(feedPhoto2));
                }
                return;
            default:
                SplashyWallpaperService.WallpaperEngine this$08 = owner;
                OptionalPhoto photo3 = (OptionalPhoto) obj;
                KotlinIntrinsics.checkNotNullParameter(this$08, "this$0");
                FeedPhoto feedPhoto3 = (FeedPhoto) photo3.feedPhoto;
                if (feedPhoto3 != null) {
                    this$08.stateSubject.onNext(new BlurRequest.AutoImage(feedPhoto3));
                    return;
                }
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 4:
                SplashyWallpaperService.WallpaperEngine this$0 = owner;
                BlurRequest request = (BlurRequest) obj;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // pendingPhoto is set before the task is created, so the engine holds the
                // requested photo while the returned Observable runs.
                this$0.pendingPhoto = request.getPhoto();
                // Wrapped in ObservableCreate, so the task only runs when subscribed. The false
                // flag sets it apart from the task that mode 7 starts with true.
                return new ObservableCreate<>(new WallpaperServiceTask(false, request, this$0.getService()));
            case 5:
                SplashyWallpaperService.WallpaperEngine this$02 = owner;
                Pair activityResultData = (Pair) obj;
                KotlinIntrinsics.checkNotNullParameter(this$02, "this$0");
                Bitmap bitmap = (Bitmap) activityResultData.getFirst();
                BlurRequest blurRequest = (BlurRequest) activityResultData.getSecond();
                if (bitmap != null) {
                    // lockScreenBitmap is updated only for a non-null bitmap, yet applyBitmap is
                    // still called with a null one, and the previous lock-screen bitmap is then
                    // kept.
                    this$02.lockScreenBitmap = Bitmap.createBitmap(bitmap);
                }
                this$02.applyBitmap(bitmap, blurRequest, false);
                // Returning the same Pair leaves the bitmap and request available to the next
                // step; mode 6 and mode 7 take a Pair of this shape.
                return activityResultData;
            case 6:
                SplashyWallpaperService.WallpaperEngine this$03 = owner;
                Pair activityResultData2 = (Pair) obj;
                KotlinIntrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.drawFrame();
                return activityResultData2;
            case 7:
                SplashyWallpaperService.WallpaperEngine this$04 = owner;
                Pair activityResultData3 = (Pair) obj;
                KotlinIntrinsics.checkNotNullParameter(this$04, "this$0");
                BlurRequest blurRequest2 = (BlurRequest) activityResultData3.getSecond();
                // Only the request is taken from the Pair; the bitmap from the first pass is not
                // used here.
                return new ObservableCreate<>(new WallpaperServiceTask(true, blurRequest2, this$04.getService()));
            default:
                SplashyWallpaperService.WallpaperEngine this$05 = owner;
                Pair activityResultData4 = (Pair) obj;
                KotlinIntrinsics.checkNotNullParameter(this$05, "this$0");
                Bitmap bitmap2 = (Bitmap) activityResultData4.getFirst();
                BlurRequest blurRequest3 = (BlurRequest) activityResultData4.getSecond();
                if (bitmap2 != null) {
                    this$05.lockScreenBitmap = Bitmap.createBitmap(bitmap2);
                }
                // Works like mode 5 but passes true. Returning Unit matches the value that mode 9
                // accepts.
                this$05.applyBitmap(bitmap2, blurRequest3, true);
                return Unit.INSTANCE;
        }
    }

    public WallpaperCallback(SplashyWallpaperService.WallpaperEngine owner, int mode) {
        this.mode = mode;
        // The single default branch means every mode stores the owner.
        switch (mode) {
            default:
                this.owner = owner;
                return;
        }
    }
}
