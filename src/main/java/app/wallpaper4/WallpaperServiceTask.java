/*
 * One class serves three unrelated callbacks, each paired with one constructor. apply records a
 * new wallpaper and may post a blur event, subscribe loads a photo image for an Rx emitter, and
 * then stores a remote config container in a cache client. Each method casts the shared fields
 * primary, secondary and flag to the types it expects. Calling a method on an instance built by
 * another constructor therefore throws ClassCastException.
 */
package app.wallpaper4;

import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.ui.ContextUtilsKt;
import app.wallpaper.state.BlurRequest;
import app.wallpaper3.BlurIntensityEvent;
import art.splashy.splashy.features.device.live_wallpaper.BitmapToPairFunction;
import art.splashy.splashy.features.device.live_wallpaper.ErrorToNullPairFunction;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Pair;
import kotlin.Unit;
import runtime.KotlinIntrinsics;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.Objects;

public final class WallpaperServiceTask implements Function, ObservableOnSubscribe, SuccessContinuation {

    public final Object primary;
    public final Object secondary;
    public final boolean flag;

    /**
     * For apply: flag decides whether BlurIntensityEvent is posted.
     */
    public WallpaperServiceTask(WallpaperController controller, FeedPhoto image, boolean blur) {
        this.flag = blur;
        this.primary = controller;
        this.secondary = image;
    }

    /**
     * For subscribe: flag picks the high-resolution URL, primary is the BlurRequest and secondary
     * is the wallpaper service.
     */
    public WallpaperServiceTask(boolean format, BlurRequest size, SplashyWallpaperService ctx) {
        this.flag = format;
        this.primary = size;
        this.secondary = ctx;
    }

    /**
     * For then: flag decides whether the container is written to the cache client.
     */
    public WallpaperServiceTask(com.google.firebase.remoteconfig.internal.ConfigCacheClient fetch, boolean remoteExists, com.google.firebase.remoteconfig.internal.ConfigContainer localCopy) {
        this.primary = fetch;
        this.flag = remoteExists;
        this.secondary = localCopy;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        final boolean highRes = this.flag;
        BlurRequest image = (BlurRequest) this.primary;
        SplashyWallpaperService ctx = (SplashyWallpaperService) this.secondary;
        final int size = SplashyWallpaperService.WallpaperEngine.DEFAULT_VALUE;

        KotlinIntrinsics.checkNotNullParameter(image, "$image");
        KotlinIntrinsics.checkNotNullParameter(ctx, "this$0");
        try {
            // Both callback objects are given the emitter and the request.
            ContextUtilsKt.loadImage(ctx,
                    highRes ? image.getPhoto().highResPhotoUrl : image.getPhoto().photoUrl,
                    new ErrorToNullPairFunction(emitter, image),
                    new BitmapToPairFunction(emitter, image));
        } catch (Exception e) {
            // A failure during the call is emitted as a Pair whose first element is null, so
            // subscribers get a value rather than an error.
            emitter.onNext(new Pair<>(null, image));
        }
    }

    @Override
    public final Object apply(Object t) {
        WallpaperController controller = (WallpaperController) this.primary;
        FeedPhoto newPhoto = (FeedPhoto) this.secondary;
        boolean success = this.flag;
        KotlinIntrinsics.checkNotNullParameter(controller, "this$0");
        KotlinIntrinsics.checkNotNullParameter(newPhoto, "$newPhoto");
        // Runs on every apply, whatever t is; t itself is ignored.
        controller.updateSharedPreferencesUseCase.onWallpaperSet(System.currentTimeMillis(), newPhoto);
        if (success) {
            SubjectRegistry rxBus = controller.rxBus;
            int blurRadius = controller.blurRadius;
            KotlinIntrinsics.checkNotNullParameter(rxBus, "<this>");
            // The event is keyed by its class and carries the controller's current blurRadius.
            rxBus.postValue(new BlurIntensityEvent(blurRadius), BlurIntensityEvent.class);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Task then(Object obj) {
        final boolean success = this.flag;
        com.google.firebase.remoteconfig.internal.ConfigCacheClient fetch = (com.google.firebase.remoteconfig.internal.ConfigCacheClient) this.primary;
        com.google.firebase.remoteconfig.internal.ConfigContainer remoteData = (com.google.firebase.remoteconfig.internal.ConfigContainer) this.secondary;

        Objects.requireNonNull(fetch);
        if (success) {
            // The write happens under the cache client's own monitor.
            synchronized (fetch) {
                fetch.put(remoteData);
            }
        }

        // Returns a completed task with the container, whether or not it was stored.
        return Tasks.forResult(remoteData);
    }
}
