/*
 * A javax.inject Provider that builds one of two objects from five injected providers, with kind
 * choosing which. Each get call asks every provider for a value and constructs a new object, so
 * whether parts are shared depends on those providers. create wires up the AppDependencies
 * variant.
 */
package app.user;

import android.content.Context;

import app.db.dao.FavoritePhotoDao;
import app.di4.AppDependencies;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;

// Kind 0 builds a FavoritesRepository, kind 1 builds AppDependencies from the same five providers.
public final class WallpaperModuleFactory implements javax.inject.Provider {
    /**
     * 0 builds a FavoritesRepository; every other value builds AppDependencies, not only 1.
     */
    public final int kind;
    /**
     * Field names follow the FavoritesRepository variant. For kind 1, the five fields hold the
     * Context, FirebaseSettingsRepository, EncryptedPrefsStore, UserProvider and AlbumRepository
     * providers, in that order.
     */
    public final javax.inject.Provider rxBusProvider;
    public final javax.inject.Provider favoritesDaoProvider;
    public final javax.inject.Provider disposablesProvider;
    public final javax.inject.Provider sharedPreferencesHelperProvider;
    public final javax.inject.Provider wallpaperProvider;

    public WallpaperModuleFactory(javax.inject.Provider rxBusProvider, javax.inject.Provider favoritesDaoProvider, javax.inject.Provider disposablesProvider, javax.inject.Provider sharedPreferencesHelperProvider, javax.inject.Provider wallpaperProvider, int kind) {
        this.kind = kind;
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
        switch (this.kind) {
            case 0:
                {
                    // Providers are asked in field order, matching the FavoritesRepository
                    // constructor's order of rxBus, DAO, disposables, preferences and feed photo
                    // repository.
                    SubjectRegistry subjectRegistry = (SubjectRegistry) this.rxBusProvider.get();
                    FavoritePhotoDao favoritePhotoDao = (FavoritePhotoDao) this.favoritesDaoProvider.get();
                    io.reactivex.disposables.CompositeDisposable disposables = (io.reactivex.disposables.CompositeDisposable) this.disposablesProvider.get();
                    EncryptedPrefsStore encryptedPrefsStore = (EncryptedPrefsStore) this.sharedPreferencesHelperProvider.get();
                    FeedPhotoRepository feedPhotoRepository = (FeedPhotoRepository) this.wallpaperProvider.get();
                    return new FavoritesRepository(subjectRegistry, favoritePhotoDao, disposables, encryptedPrefsStore, feedPhotoRepository);
                }
            default:
                {
                    // The providers are raw, so a provider in the wrong slot fails here with
                    // ClassCastException, not at injection time.
                    Context context = (Context) this.rxBusProvider.get();
                    FirebaseSettingsRepository firebaseSettingsRepository = (FirebaseSettingsRepository) this.favoritesDaoProvider.get();
                    EncryptedPrefsStore encryptedPrefsStore = (EncryptedPrefsStore) this.disposablesProvider.get();
                    UserProvider userProvider = (UserProvider) this.sharedPreferencesHelperProvider.get();
                    AlbumRepository albumRepository = (AlbumRepository) this.wallpaperProvider.get();
                    return new AppDependencies(context, firebaseSettingsRepository, encryptedPrefsStore, userProvider, albumRepository);
                }
        }
    }

    public static WallpaperModuleFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<FirebaseSettingsRepository> firebaseSettingsProvider, javax.inject.Provider<EncryptedPrefsStore> sharedPreferencesHelperProvider, javax.inject.Provider<UserProvider> userProvider, javax.inject.Provider<AlbumRepository> albumRepositoryProvider) {
        // create passes its providers straight into the five slots with kind 1, so its parameter
        // order is the slot order that get relies on.
        return new WallpaperModuleFactory(contextProvider, firebaseSettingsProvider, sharedPreferencesHelperProvider, userProvider, albumRepositoryProvider, 1);
    }
}
