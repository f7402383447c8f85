/*
 * Builds either a GetWallpaperPhotosUseCase or a WallpaperController from seven stored providers,
 * chosen by kind at each get call. The providers are kept by position: their field names fit kind
 * 0, while for any other kind the same seven slots are read, in order, as the update-prefs use
 * case, subject registry, photo repository, preferences, API client, wallpaper manager and
 * context. Every get call asks each provider again and constructs a new object.
 */
package app.wallpaper2;

import android.app.WallpaperManager;
import android.content.Context;

import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperApiClient;
import app.wallpaper4.WallpaperController;
import sources.UnsplashServiceHolder;
import unlock.UnlockedPhotoSource;

import javax.inject.Provider;

/** Builds the wallpaper photos use case (kind 0) or the wallpaper controller (any other kind). */
public final class WallpaperModuleFactory implements Provider {

  /**
   * Read only by get: 0 selects the photos use case, and every other value selects the controller.
   */
  public final int kind;

  /**
   * Slot order is what matters; these fields follow the constructor parameters one to one.
   */
  public final Provider<EncryptedPrefsStore> preferencesProvider;

  public final Provider<SplashyPageStore> splashyUseCaseProvider;

  public final Provider<FavoritesPageStore> favoritesUseCaseProvider;

  public final Provider<FeedPhotoRepository> wallpaperPhotosProvider;

  public final Provider<UserProvider> userUseCaseProvider;

  public final Provider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider;

  public final Provider<UnsplashServiceHolder> unsplashUseCaseProvider;

  /**
   * Parameters are raw Provider, so providers of any type fit. The typed fields are only as accurate as
   * what callers pass in.
   */
  public WallpaperModuleFactory(
      Provider preferencesProvider,
      Provider splashyUseCaseProvider,
      Provider favoritesUseCaseProvider,
      Provider wallpaperPhotosProvider,
      Provider userUseCaseProvider,
      Provider unlockedPhotosUseCaseProvider,
      Provider unsplashUseCaseProvider,
      int kind) {
    this.kind = kind;
    // Both branches store the same seven providers, so kind changes nothing at construction.
    if (kind != 1) {
      this.preferencesProvider = preferencesProvider;
      this.splashyUseCaseProvider = splashyUseCaseProvider;
      this.favoritesUseCaseProvider = favoritesUseCaseProvider;
      this.wallpaperPhotosProvider = wallpaperPhotosProvider;
      this.userUseCaseProvider = userUseCaseProvider;
      this.unlockedPhotosUseCaseProvider = unlockedPhotosUseCaseProvider;
      this.unsplashUseCaseProvider = unsplashUseCaseProvider;
      return;
    }
    this.preferencesProvider = preferencesProvider;
    this.splashyUseCaseProvider = splashyUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.wallpaperPhotosProvider = wallpaperPhotosProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.unlockedPhotosUseCaseProvider = unlockedPhotosUseCaseProvider;
    this.unsplashUseCaseProvider = unsplashUseCaseProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        {
          // Each provider is called in slot order on every get, so providers without scoping yield
          // new dependencies each time.
          Object preferences = this.preferencesProvider.get();
          Object splashyUseCase = this.splashyUseCaseProvider.get();
          Object favoritesUseCase = this.favoritesUseCaseProvider.get();
          Object photosRepository = this.wallpaperPhotosProvider.get();
          Object userUseCase = this.userUseCaseProvider.get();
          Object unlockedPhotosUseCase = this.unlockedPhotosUseCaseProvider.get();
          Object unsplashUseCase = this.unsplashUseCaseProvider.get();
          // The casts run at call time, so a provider of the wrong type fails here with a
          // ClassCastException rather than at construction.
          return new GetWallpaperPhotosUseCase(
            (EncryptedPrefsStore) preferences,
            (SplashyPageStore) splashyUseCase,
            (FavoritesPageStore) favoritesUseCase,
            (FeedPhotoRepository) photosRepository,
            (UserProvider) userUseCase,
            (UnlockedPhotoSource) unlockedPhotosUseCase,
            (UnsplashServiceHolder) unsplashUseCase
          );
        }
      // Slots are reinterpreted here: the preferences slot supplies the update-prefs use case, the
      // splashy slot the registry, the favorites slot the repository, and so on down to the
      // unsplash slot supplying the context.
      default:
        {
          Object updatePrefsUseCase = this.preferencesProvider.get();
          Object registry = this.splashyUseCaseProvider.get();
          Object photosRepository = this.favoritesUseCaseProvider.get();
          Object preferences = this.wallpaperPhotosProvider.get();
          Object apiClient = this.userUseCaseProvider.get();
          Object wallpaperManager = this.unlockedPhotosUseCaseProvider.get();
          Object context = this.unsplashUseCaseProvider.get();
          return new WallpaperController(
            (UpdateWallpaperPrefsUseCase) updatePrefsUseCase,
            (SubjectRegistry) registry,
            (FeedPhotoRepository) photosRepository,
            (EncryptedPrefsStore) preferences,
            (WallpaperApiClient) apiClient,
            (WallpaperManager) wallpaperManager,
            (Context) context
          );
        }
    }
  }

  /**
   * Always fixes kind to 0, so factories made here only build GetWallpaperPhotosUseCase; a
   * controller factory needs the constructor with another kind.
   */
  public static WallpaperModuleFactory create(
      Provider<EncryptedPrefsStore> prefs,
      Provider<SplashyPageStore> splashyUseCase,
      Provider<FavoritesPageStore> favoritesUseCase,
      Provider<FeedPhotoRepository> wallpaperPhotosProvider,
      Provider<UserProvider> userUseCase,
      Provider<UnlockedPhotoSource> unlockedStore,
      Provider<UnsplashServiceHolder> unsplashService
  ) {
    return new WallpaperModuleFactory(prefs, splashyUseCase, favoritesUseCase, wallpaperPhotosProvider, userUseCase, unlockedStore, unsplashService, 0);
  }
}
