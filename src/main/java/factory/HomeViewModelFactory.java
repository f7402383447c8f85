/*
 * Builds a MainViewModelFactory on demand from seven injected providers plus a module. Each get()
 * call resolves every provider afresh and null-checks all results. It then passes them in a fixed
 * positional order, together with a new MutableLiveData and a new CompositeDisposable. Nothing is
 * cached, so each returned factory owns its own live data and disposable container. Whether the
 * injected dependencies are shared depends only on how each provider scopes them.
 */
package factory;

import androidx.lifecycle.MutableLiveData;

import app.di4.AppDependencies;
import app.registry.SubjectRegistry;
import app.review.PreferencesHolder;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.wallpaper4.WallpaperStateStream;

import albums.AlbumSyncDependencies;

import mainui.MainViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Provider {
    /**
     * Held directly rather than through a provider, so the same module object serves every get()
     * call.
     */
    public final MainModule module;
    public final javax.inject.Provider<SubjectRegistry> rxBus;
    public final javax.inject.Provider<UserProvider> getUserUseCase;
    public final javax.inject.Provider<AppDependencies> getFirebaseSettingsUseCase;
    public final javax.inject.Provider<EncryptedPrefsStore> sharedPreferencesHelper;
    public final javax.inject.Provider<AlbumSyncDependencies> fetchAlbumsUseCase;
    public final javax.inject.Provider<PreferencesHolder> showRateUsDialogUseCase;
    public final javax.inject.Provider<WallpaperStateStream> setRandomWallpaperUseCase;

    public HomeViewModelFactory(MainModule module,
                                      javax.inject.Provider<SubjectRegistry> rxBus,
                                      javax.inject.Provider<UserProvider> getUserUseCase,
                                      javax.inject.Provider<AppDependencies> getFirebaseSettingsUseCase,
                                      javax.inject.Provider<EncryptedPrefsStore> sharedPreferencesHelper,
                                      javax.inject.Provider<AlbumSyncDependencies> fetchAlbumsUseCase,
                                      javax.inject.Provider<PreferencesHolder> showRateUsDialogUseCase,
                                      javax.inject.Provider<WallpaperStateStream> setRandomWallpaperUseCase) {

        this.module = module;
        this.rxBus = rxBus;
        this.getUserUseCase = getUserUseCase;
        this.getFirebaseSettingsUseCase = getFirebaseSettingsUseCase;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.fetchAlbumsUseCase = fetchAlbumsUseCase;
        this.showRateUsDialogUseCase = showRateUsDialogUseCase;
        this.setRandomWallpaperUseCase = setRandomWallpaperUseCase;
    }

    @Override
    public Object get() {
        MainModule module = this.module;
        SubjectRegistry rxBus = this.rxBus.get();
        UserProvider getUserUseCase = this.getUserUseCase.get();
        AppDependencies getFirebaseSettingsUseCase = this.getFirebaseSettingsUseCase.get();
        EncryptedPrefsStore sharedPreferencesHelper = this.sharedPreferencesHelper.get();
        AlbumSyncDependencies fetchAlbumsUseCase = this.fetchAlbumsUseCase.get();
        PreferencesHolder showRateUsDialogUseCase = this.showRateUsDialogUseCase.get();
        WallpaperStateStream setRandomWallpaperUseCase = this.setRandomWallpaperUseCase.get();
        // Objects.requireNonNull fails with a NullPointerException that names no parameter, unlike
        // the named checks that follow.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(rxBus, "rxBus");
        Intrinsics.checkNotNullParameter(getUserUseCase, "getUserUseCase");
        Intrinsics.checkNotNullParameter(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        Intrinsics.checkNotNullParameter(fetchAlbumsUseCase, "fetchAlbumsUseCase");
        Intrinsics.checkNotNullParameter(showRateUsDialogUseCase, "showRateUsDialogUseCase");
        Intrinsics.checkNotNullParameter(setRandomWallpaperUseCase, "setRandomWallpaperUseCase");

        // Arguments must follow the MainViewModelFactory constructor order exactly. The fourth and
        // fifth slots get new, empty objects created here, never values from providers.
        return new MainViewModelFactory(rxBus,
                getUserUseCase,
                getFirebaseSettingsUseCase,
                new MutableLiveData<>(),
                new CompositeDisposable(),
                sharedPreferencesHelper,
                fetchAlbumsUseCase,
                showRateUsDialogUseCase,
                setRandomWallpaperUseCase);
    }
}
