package app.user;

import android.content.Context;

import app.db.dao.FavoritePhotoDao;
import app.di4.AppDependencies;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;

// Kind 0 builds a FavoritesRepository, kind 1 builds AppDependencies from the same five providers.
public final class WallpaperModuleFactory implements wn.a_2 {
    /**
     * Field names fit kind 0. Kind 1 reads the same slots as Context, FirebaseSettingsRepository,
     * EncryptedPrefsStore, UserProvider and AlbumRepository.
     */
    public final int kind;
    public final wn.a_2 rxBusProvider;
    public final wn.a_2 favoritesDaoProvider;
    public final wn.a_2 disposablesProvider;
    public final wn.a_2 sharedPreferencesHelperProvider;
    public final wn.a_2 wallpaperProvider;

    public WallpaperModuleFactory(wn.a_2 rxBusProvider, wn.a_2 favoritesDaoProvider, wn.a_2 disposablesProvider, wn.a_2 sharedPreferencesHelperProvider, wn.a_2 wallpaperProvider, int kind) {
        this.kind = kind;
        // Both kinds keep the providers in the order given. Only get() acts on kind.
        if (kind != 1) {
            this.rxBusProvider = rxBusProvider;
            this.favoritesDaoProvider = favoritesDaoProvider;
            this.disposablesProvider = disposablesProvider;
            this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
            this.wallpaperProvider = wallpaperProvider;
            return;
        }
        this.rxBusProvider = rxBusProvider;
        this.favoritesDaoProvider = favoritesDaoProvider;
        this.disposablesProvider = disposablesProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.wallpaperProvider = wallpaperProvider;
    }

    @Override
    public Object get() {
        // Each call asks every provider again and builds a new object. Nothing is cached here.
        switch (this.kind) {
            case 0:
                {
                    SubjectRegistry subjectRegistry = (SubjectRegistry) this.rxBusProvider.get();
                    FavoritePhotoDao favoritePhotoDao = (FavoritePhotoDao) this.favoritesDaoProvider.get();
                    bn.b_2 disposables = (bn.b_2) this.disposablesProvider.get();
                    EncryptedPrefsStore encryptedPrefsStore = (EncryptedPrefsStore) this.sharedPreferencesHelperProvider.get();
                    FeedPhotoRepository feedPhotoRepository = (FeedPhotoRepository) this.wallpaperProvider.get();
                    return new FavoritesRepository(subjectRegistry, favoritePhotoDao, disposables, encryptedPrefsStore, feedPhotoRepository);
                }
            // Every kind other than 0 builds AppDependencies.
            default:
                {
                    Context context = (Context) this.rxBusProvider.get();
                    FirebaseSettingsRepository firebaseSettingsRepository = (FirebaseSettingsRepository) this.favoritesDaoProvider.get();
                    EncryptedPrefsStore encryptedPrefsStore = (EncryptedPrefsStore) this.disposablesProvider.get();
                    UserProvider userProvider = (UserProvider) this.sharedPreferencesHelperProvider.get();
                    AlbumRepository albumRepository = (AlbumRepository) this.wallpaperProvider.get();
                    return new AppDependencies(context, firebaseSettingsRepository, encryptedPrefsStore, userProvider, albumRepository);
                }
        }
    }

    /**
     * Always creates kind 1. The argument order must match the slots read in the default branch of
     * get().
     */
    public static WallpaperModuleFactory create(wn.a_2<Context> contextProvider, wn.a_2<FirebaseSettingsRepository> firebaseSettingsProvider, wn.a_2<EncryptedPrefsStore> sharedPreferencesHelperProvider, wn.a_2<UserProvider> userProvider, wn.a_2<AlbumRepository> albumRepositoryProvider) {
        return new WallpaperModuleFactory(contextProvider, firebaseSettingsProvider, sharedPreferencesHelperProvider, userProvider, albumRepositoryProvider, 1);
    }
}
