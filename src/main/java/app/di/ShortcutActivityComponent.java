/*
 * Injects ShortcutActivity with a view model factory backed by the wallpaper state stream. The
 * constructor builds the same wallpaper chain as MainActivityComponent, page stores into the photo
 * use case, then the repository, then the state stream, but passes purchaseUseCase where the main
 * component passes its settings helper for the splashy page store, and promoUseCase as the photo
 * use case's last input. The result is wrapped with DoubleCheck, so one component yields one view
 * model factory.
 */
package app.di;

import art.splashy.splashy.features.shortcuts.views.ShortcutActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.wallpaper2.FavoritesPageStore;
import app.wallpaper2.GetWallpaperPhotosUseCase;
import app.wallpaper2.WallpaperModuleFactory;
import app.wallpaper2.SplashyPageStore;
import app.di3.ProviderFactory;
import app.wallpaper.WallpaperRepositoryFactory;
import shortcut.ShortcutActivityModule;
import app.viewmodel.ViewModelFactory;
import unlock.UnlockedPhotoSource;
import app.settings2.UserProvider;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperPhotoRepository;
import app.wallpaper4.WallpaperStateStream;

public final class ShortcutActivityComponent implements AndroidInjector<ShortcutActivity> {

  public final AppComponent appComponent;

  public Provider<UpdateWallpaperPrefsUseCase> updateWallpaperPrefsUseCase;

  public Provider<SplashyPageStore> splashyPageStore;

  public Provider<FavoritesPageStore> favoritesPageStore;

  public Provider<UserProvider> userProvider;

  public Provider<UnlockedPhotoSource> unlockedPhotoSource;

  public Provider<GetWallpaperPhotosUseCase> getWallpaperPhotosUseCase;

  public Provider<WallpaperPhotoRepository> wallpaperPhotoRepository;

  public Provider<WallpaperStateStream> wallpaperStateStream;

  public Provider<ViewModelFactory> viewModelFactory;

  @Override
  public void inject(ShortcutActivity instance) {
    instance.factory = viewModelFactory.get();
  }

  public ShortcutActivityComponent(AppComponent appComponent,
      ShortcutActivityModule shortcutActivityModule, ShortcutActivity arg,
      ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    // Needed only by wallpaperPhotoRepository below; assigning it first guarantees it is set when
    // the repository factory is built.
    this.updateWallpaperPrefsUseCase = ProviderFactory.ofPreferences(appComponent.sessionStore);
    this.splashyPageStore =
        new app.di2.ProviderFactory(
            appComponent.albumApi,
            appComponent.purchaseUseCase,
            appComponent.sessionStore,
            9);
    this.favoritesPageStore =
        new app.ads.ProviderFactory(appComponent.settingsRepository, appComponent.sessionStore, 2);
    this.userProvider = ProviderFactory.ofUserUseCase(appComponent.promoCodeRepository);
    this.unlockedPhotoSource = ProviderFactory.ofRxUseCase(appComponent.userRepository);
    // The five provider fields passed here are all assigned above; the remaining two inputs come
    // straight from the app component.
    this.getWallpaperPhotosUseCase =
        WallpaperModuleFactory.create(
            appComponent.sessionStore,
            splashyPageStore,
            favoritesPageStore,
            appComponent.remoteConfigRepository,
            userProvider,
            unlockedPhotoSource,
            appComponent.promoUseCase);
    this.wallpaperPhotoRepository =
        new WallpaperRepositoryFactory(
            appComponent.sessionStore,
            updateWallpaperPrefsUseCase,
            appComponent.remoteConfigRepository,
            getWallpaperPhotosUseCase,
            1);
    // Wraps the repository together with the event bus and session store; the view model factory
    // receives only this stream and the bus, never the repository directly.
    this.wallpaperStateStream =
        new app.di2.ProviderFactory(
            wallpaperPhotoRepository, appComponent.rxBus, appComponent.sessionStore, 12);
    this.viewModelFactory =
        DoubleCheck.provider(
            new app.factory3.ViewModelFactory(shortcutActivityModule, wallpaperStateStream, appComponent.rxBus));
  }
}
