/*
 * Builds SplashyWorkerFactory objects for a Dagger graph from three dependencies: an
 * UnsplashService, a SharedPreferencesHelper and a SetWallpaperUseCase. The factory keeps one
 * Provider per dependency and resolves all three only when get runs, passing them to the
 * constructor in that fixed order. create is how the graph obtains the factory, while
 * newSplashyWorkerFactory accepts dependencies that are already resolved.
 */
package art.splashy.splashy.features.background_wallpaper_changer.factories;

import art.splashy.splashy.commons.use_cases.SetWallpaperUseCase;
import art.splashy.splashy.data.persistence.SharedPreferencesHelper;
import art.splashy.splashy.data.services.UnsplashService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashyWorkerFactory_Factory implements Factory<SplashyWorkerFactory> {
  private final Provider<UnsplashService> unsplashServiceProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<SetWallpaperUseCase> setWallpaperUseCaseProvider;

  public SplashyWorkerFactory_Factory(Provider<UnsplashService> unsplashServiceProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SetWallpaperUseCase> setWallpaperUseCaseProvider) {
    // The constructor only stores the providers, so a factory can be built before any of the three
    // dependencies is ready.
    this.unsplashServiceProvider = unsplashServiceProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.setWallpaperUseCaseProvider = setWallpaperUseCaseProvider;
  }

  @Override
  public SplashyWorkerFactory get() {
    return provideInstance(unsplashServiceProvider, sharedPreferencesHelperProvider, setWallpaperUseCaseProvider);
  }

  public static SplashyWorkerFactory provideInstance(
      Provider<UnsplashService> unsplashServiceProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SetWallpaperUseCase> setWallpaperUseCaseProvider) {
    // Arguments are evaluated left to right, so the service is resolved before the helper and the
    // use case; if a provider throws, the later providers are never called and no worker factory
    // is built.
    return new SplashyWorkerFactory(unsplashServiceProvider.get(), sharedPreferencesHelperProvider.get(), setWallpaperUseCaseProvider.get());
  }

  public static SplashyWorkerFactory_Factory create(
      Provider<UnsplashService> unsplashServiceProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SetWallpaperUseCase> setWallpaperUseCaseProvider) {
    return new SplashyWorkerFactory_Factory(unsplashServiceProvider, sharedPreferencesHelperProvider, setWallpaperUseCaseProvider);
  }

  public static SplashyWorkerFactory newSplashyWorkerFactory(UnsplashService unsplashService,
      SharedPreferencesHelper sharedPreferencesHelper, SetWallpaperUseCase setWallpaperUseCase) {
    // Bypasses all providers, so the caller is responsible for supplying every dependency itself.
    return new SplashyWorkerFactory(unsplashService, sharedPreferencesHelper, setWallpaperUseCase);
  }
}
