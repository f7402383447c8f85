/*
 * A provider that builds one of two repositories from four injected providers, chosen by
 * providerId. An id of 0 yields a WallpaperRepository, and any other value yields a
 * WallpaperPhotoRepository. Each call to get builds a new instance and calls get on all four
 * dependency providers at that moment.
 */
package app.wallpaper;

import javax.inject.Provider;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import app.wallpaper2.GetWallpaperPhotosUseCase;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperPhotoRepository;

import sources.UnsplashServiceHolder;

public final class WallpaperRepositoryFactory implements Provider {
    public final Provider<EncryptedPrefsStore> sharedPreferencesHelperProvider;

    public final Provider<SplashyFeedStore> splashyProvider;

    public final Provider<FavoritesFeedStore> favoritesProvider;

    public final Provider<UnsplashServiceHolder> unsplashProvider;

    /**
     * Picks the product in get(). The constructor stores the four providers the same way for every
     * id.
     */
    public final int providerId;

    public WallpaperRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int providerId) {
        this.providerId = providerId;
        if (providerId != 1) {
            this.sharedPreferencesHelperProvider = provider;
            this.splashyProvider = provider2;
            this.favoritesProvider = provider3;
            this.unsplashProvider = provider4;
            return;
        }
        this.sharedPreferencesHelperProvider = provider;
        this.splashyProvider = provider2;
        this.favoritesProvider = provider3;
        this.unsplashProvider = provider4;
    }

    @Override
    public Object get() {
        // Only 0 maps to WallpaperRepository. Every other id, including 1, falls to the default
        // branch.
        switch (providerId) {
            case 0:
                // The argument order matches the WallpaperRepository constructor: preferences,
                // Splashy store, favorites store, then Unsplash holder.
                return new WallpaperRepository(this.sharedPreferencesHelperProvider.get(), this.splashyProvider.get(), this.favoritesProvider.get(), this.unsplashProvider.get());
            // The casts through Object compile whatever type a provider holds. A provider holding
            // another type therefore fails with ClassCastException only when get runs.
            default:
                // The same providers carry the dependencies of the other repository.
                return new WallpaperPhotoRepository(this.sharedPreferencesHelperProvider.get(), (UpdateWallpaperPrefsUseCase) (Object) this.splashyProvider.get(), (FeedPhotoRepository) (Object) this.favoritesProvider.get(), (GetWallpaperPhotosUseCase) (Object) this.unsplashProvider.get());
        }
    }
}
