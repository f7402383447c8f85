/*
 * A single Provider class serves as many factories: the kind chosen at construction picks which of
 * 19 object types get() builds, from one value pulled from the wrapped provider. Each get() call
 * asks the wrapped provider once, casts its value to the type that branch's constructor needs and
 * returns a new instance, so nothing is cached between calls. The three static helpers fix the
 * kind for common cases and type the wrapped provider so that it matches the cast in its branch. A
 * kind paired with a provider of the wrong type is not caught when the object is built; it fails
 * with a ClassCastException at the first get().
 */
package app.di3;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import app.ads.AppContextHolder;
import albums.AlbumsRepositoryHolder;
import app.db.dao.AlbumDao;
import app.db.dao.PhotoOrderManager;
import app.db.dao.PhotoDao;
import app.db.dao.UnlockedPhotoDao;
import favorites.FavoritePhotoHolder;
import app.favorites.FavoritePhotosPresenter;
import app.firestore.FirestoreHolder;
import app.network.UnsplashApi;
import app.repository.FeedPhotoRepository;
import app.repository.HistoryRepository;
import app.repository.UnlockedPhotosRepository;
import app.review.PreferencesHolder;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.feed.source.SourcesPresenter;
import app.sources.SourcesRepositoryHolder;
import sources.UnsplashServiceHolder;
import unlock.UnlockedPhotoSource;
import app.user.AlbumRepository;
import app.user.FavoritesRepository;
import app.user.PhotosViewModel;
import app.user.UserRepository;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperDataHolder;

import javax.inject.Provider;

// Provider whose kind selects which dependency it creates from the wrapped provider.
public final class ProviderFactory implements Provider {
    /**
     * Picks the branch in get(); any value outside 0 to 17 falls to the default and builds a
     * SourcesPresenter.
     */
    public final int kind;
    /**
     * Supplies the single constructor argument; get() calls it once per call and casts the result
     * to the type the selected branch expects.
     */
    public final Provider provider;

    /**
     * Neither argument is checked here, so a bad kind and provider pairing only shows when get()
     * runs.
     */
    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Every branch builds a fresh object, so two get() calls on one factory give two distinct
        // instances.
        switch (kind) {
            case 0:
                // For example, kind 0 with a provider of SourceList returns a DispatcherHolder
                // wrapping that list.
                return new DispatcherHolder((SourceList) provider.get());
            case 1:
                return new FirestoreHolder((FirebaseFirestore) provider.get());
            case 2:
                return new AlbumRepository((AlbumDao) provider.get());
            case 3:
                return new HistoryRepository((PhotoDao) provider.get());
            case 4:
                return new UnlockedPhotosRepository((UnlockedPhotoDao) provider.get());
            case 5:
                return new FeedPhotoRepository((PhotoOrderManager) provider.get());
            case 6:
                return new AppContextHolder((Context) provider.get());
            case 7:
                return new AlbumsRepositoryHolder((AlbumRepository) provider.get());
            case 8:
                return new FavoritePhotoHolder((FavoritesRepository) provider.get());
            case 9:
                // Takes the same PhotoDao input as kind 3 but builds a different HistoryRepository
                // class, so kinds 3 and 9 are not interchangeable.
                return new app.domain.history.HistoryRepository((PhotoDao) provider.get());
            case 10:
                return new UnlockedPhotoSource((UnlockedPhotosRepository) provider.get());
            case 11:
                return new PreferencesHolder((EncryptedPrefsStore) provider.get());
            case 12:
                return new SourcesRepositoryHolder((PhotosViewModel) provider.get());
            case 13:
                return new UnsplashServiceHolder((UnsplashApi) provider.get());
            case 14:
                return new UserProvider((UserRepository) provider.get());
            case 15:
                return new WallpaperDataHolder((FeedPhotoRepository) provider.get());
            case 16:
                return new UpdateWallpaperPrefsUseCase((EncryptedPrefsStore) provider.get());
            case 17:
                return new FavoritePhotosPresenter((FavoritesRepository) provider.get());
            default:
                // Also reached by negative kinds, so kind -1 or 18 both cast the provider's value
                // to PhotosViewModel.
                return new SourcesPresenter((PhotosViewModel) provider.get());
        }
    }

    /**
     * Kind 10 builds an UnlockedPhotoSource from the provided UnlockedPhotosRepository.
     */
    public static ProviderFactory ofRxUseCase(Provider<UnlockedPhotosRepository> provider) {
        return new ProviderFactory(provider, 10);
    }

    /**
     * Kind 14 builds a UserProvider from the provided UserRepository.
     */
    public static ProviderFactory ofUserUseCase(Provider<UserRepository> provider) {
        return new ProviderFactory(provider, 14);
    }

    /**
     * Kind 16 builds an UpdateWallpaperPrefsUseCase from the provided EncryptedPrefsStore.
     */
    public static ProviderFactory ofPreferences(Provider<EncryptedPrefsStore> provider) {
        return new ProviderFactory(provider, 16);
    }
}
