/*
 * Fills a SplashyWallpaperService's fields. Each inject call builds a new chain of objects from
 * the app component's providers, and that chain ends in a current-wallpaper use case.
 */
package app.di;

import app.repository.FeedPhotoRepository;
import app.domain.history.HistoryPhotoLoader;
import app.settings.helpers.SplashySettingsHelper;
import app.wallpaper2.FavoritesPageStore;
import app.wallpaper2.GetWallpaperPhotosUseCase;
import app.wallpaper2.SplashyPageStore;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import unlock.UnlockedPhotoSource;
import sources.UnsplashServiceHolder;
import app.wallpaper4.GetCurrentWallpaperUseCase;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperPhotoRepository;
import app.wallpaper4.PreferenceStore;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

public final class WallpaperServiceInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;

    public WallpaperServiceInjector(AppComponent appComponent, SplashyWallpaperService splashyWallpaperService) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Every object in the chain below is created per call, so two inject calls produce two
        // separate chains.
        SplashyWallpaperService splashyWallpaperService = (SplashyWallpaperService) instance;
        splashyWallpaperService.sharedPreferencesHelper = appComponent.sessionStore.get();
        // This one instance is handed to WallpaperPhotoRepository. The other consumers each take
        // their own sessionStore.get() result.
        EncryptedPrefsStore sessionStore = appComponent.sessionStore.get();
        UpdateWallpaperPrefsUseCase updateUseCase = new UpdateWallpaperPrefsUseCase(appComponent.sessionStore.get());
        FeedPhotoRepository premiumUseCase = appComponent.remoteConfigRepository.get();
        // The photos use case combines a settings store, two page stores, the remote config
        // repository and three user-related sources, all built inline.
        GetWallpaperPhotosUseCase wallpaperUseCase = new GetWallpaperPhotosUseCase(appComponent.sessionStore.get(),
                new SplashyPageStore(appComponent.albumApi.get(), new SplashySettingsHelper(appComponent.firebaseSettingsRepository.get(), appComponent.sessionStore.get()), appComponent.sessionStore.get()),
                new FavoritesPageStore(appComponent.settingsRepository.get(), appComponent.sessionStore.get()),
                appComponent.remoteConfigRepository.get(),
                new UserProvider(appComponent.promoCodeRepository.get()),
                new UnlockedPhotoSource(appComponent.userRepository.get()),
                new UnsplashServiceHolder(appComponent.settingsDao.get()));

        // The repository brings together the stored settings, the preference updater, the remote
        // config value and the photos use case. The current-wallpaper use case below reads from
        // it.
        WallpaperPhotoRepository source = new WallpaperPhotoRepository(sessionStore, updateUseCase, premiumUseCase, wallpaperUseCase);

        GetCurrentWallpaperUseCase photoLoader = new GetCurrentWallpaperUseCase(source,
                new PreferenceStore(appComponent.sessionStore.get()));
        splashyWallpaperService.getPhotoForLiveWallpaperUseCase = photoLoader;
        splashyWallpaperService.rxBus = appComponent.rxBus.get();
        splashyWallpaperService.saveLatestPhotoToHistoryUseCase = new HistoryPhotoLoader(appComponent.localStore.get());
    }
}
