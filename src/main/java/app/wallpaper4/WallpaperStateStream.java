package app.wallpaper4;

import app.callbacks.CallbackDispatcher;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import io.reactivex.Observable;
import kotlin.Unit;
import runtime.KotlinIntrinsics;

public final class WallpaperStateStream {

    public final WallpaperPhotoRepository getNextWallpaperPhotoUseCase;
    public final SubjectRegistry rxBus;
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public WallpaperStateStream(WallpaperPhotoRepository getNextWallpaperPhotoUseCase, SubjectRegistry rxBus, EncryptedPrefsStore sharedPreferencesHelper) {
        KotlinIntrinsics.checkNotNullParameter(getNextWallpaperPhotoUseCase, "getNextWallpaperPhotoUseCase");
        KotlinIntrinsics.checkNotNullParameter(rxBus, "rxBus");
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.getNextWallpaperPhotoUseCase = getNextWallpaperPhotoUseCase;
        this.rxBus = rxBus;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    /**
     * Starts from one placeholder value and maps it through CallbackDispatcher. subscribeOn moves
     * that work onto the io scheduler, so each subscription yields one state from a
     * background thread.
     */
    public final Observable<WallpaperLoadState> observeWallpaperState() {
       return Observable.just(Unit.INSTANCE)
                .subscribeOn(un.a_2.c)
                .<WallpaperLoadState>map((io.reactivex.functions.Function) new CallbackDispatcher(this));
    }
}
