package app.di3;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import app.ads.AppContextHolder;
import app.albums.AlbumListUseCase;
import app.db.dao.AlbumDao;
import app.db.dao.HistoryDao;
import app.db.dao.PhotoDao;
import app.db.dao.UnlockedPhotoDao;
import favorites.FavoritePhotoHolder;
import app.favorites.FavoritePhotosPresenter;
import app.feed.FeedUseCase;
import app.firestore.FirestoreHolder;
import app.photolist.PhotoListUseCase;
import app.photos.LocalPhotoSource;
import app.repository.FeedPhotoRepository;
import app.repository.HistoryRepository;
import app.repository.UnlockedPhotosRepository;
import app.review.PreferencesHolder;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.feed.source.SourcesPresenter;
import app.sources.SourcesRepositoryHolder;
import unlock.UnlockedPhotoSource;
import app.user.AlbumRepository;
import app.user.FavoritesRepository;
import app.user.PhotosRepository;
import app.user.UserRepository;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperDataHolder;

import wn.a_2;

// Provider whose kind selects which dependency it creates from the wrapped provider.
public final class ProviderFactory implements a_2 {
    /**
     * Picks the branch in get(); any value outside 0 to 17 falls to the default and builds a
     * PhotoListUseCase.
     */
    public final int kind;
    public final a_2 provider;

    public ProviderFactory(a_2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call reads the wrapped provider again and builds a new object, so nothing is cached
        // here. The cast must match the kind, and a mismatch throws ClassCastException here, not
        // in the constructor.
        switch (kind) {
            case 0:
                return new DispatcherHolder((SourceList) provider.get());
            case 1:
                return new FirestoreHolder((FirebaseFirestore) provider.get());
            case 2:
                return new AlbumRepository((AlbumDao) provider.get());
            case 3:
                return new FeedPhotoRepository((PhotoDao) provider.get());
            case 4:
                return new UnlockedPhotosRepository((UnlockedPhotoDao) provider.get());
            case 5:
                return new HistoryRepository((HistoryDao) provider.get());
            case 6:
                return new AppContextHolder((Context) provider.get());
            case 7:
                return new AlbumListUseCase((AlbumRepository) provider.get());
            case 8:
                return new FavoritePhotosPresenter((FavoritesRepository) provider.get());
            case 9:
                return new LocalPhotoSource((PhotoDao) provider.get());
            case 10:
                return new UnlockedPhotoSource((UnlockedPhotosRepository) provider.get());
            case 11:
                return new PreferencesHolder((EncryptedPrefsStore) provider.get());
            case 12:
                return new FeedUseCase((PhotosRepository) provider.get());
            case 13:
                return new SourcesPresenter((SourcesRepositoryHolder) provider.get());
            case 14:
                return new UserProvider((UserRepository) provider.get());
            case 15:
                return new WallpaperDataHolder((HistoryRepository) provider.get());
            case 16:
                return new UpdateWallpaperPrefsUseCase((EncryptedPrefsStore) provider.get());
            case 17:
                return new FavoritePhotoHolder((FavoritesRepository) provider.get());
            default:
                return new PhotoListUseCase((PhotosRepository) provider.get());
        }
    }

    /**
     * The static helpers tie the kind to the provider's generic type. The plain constructor
     * accepts any provider with any kind. Kind 10 builds an UnlockedPhotoSource.
     */
    public static ProviderFactory ofRxUseCase(a_2<UnlockedPhotosRepository> provider) {
        return new ProviderFactory(provider, 10);
    }

    /**
     * Kind 14 builds a UserProvider from the user repository.
     */
    public static ProviderFactory ofUserUseCase(a_2<UserRepository> provider) {
        return new ProviderFactory(provider, 14);
    }

    /**
     * Kind 16 builds an UpdateWallpaperPrefsUseCase. Kind 11 takes the same store type but builds
     * a PreferencesHolder.
     */
    public static ProviderFactory ofPreferences(a_2<EncryptedPrefsStore> provider) {
        return new ProviderFactory(provider, 16);
    }
}
