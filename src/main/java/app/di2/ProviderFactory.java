/*
 * Builds one of fourteen dependencies on demand for the dependency graph. The constructor stores
 * three providers and an id. Each get() call resolves those three providers in order and passes
 * their results to the constructor that the id selects. The three fields are generic slots whose
 * names only fit id 0; for every other id they hold providers of other types, and get() casts
 * their results. Nothing is cached here, so every get() call builds a fresh object, and the
 * providers' own scoping decides whether the inputs are shared. Ids 0 to 12 each map to one class,
 * and any other id builds a PhotoRepository.
 */
package app.di2;

import android.content.Context;

import albums.AlbumSyncDependencies;
import app.billing2.BraintreeTokenManager;
import app.billing2.PurchaseManager;
import app.db.dao.AlbumDao;
import app.firestore.FirestoreHolder;
import app.network.AlbumApi;
import app.network.BillingApi;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.repository.UnlockedPhotosRepository;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import app.settings2.AnonymousUserCreator;
import app.settings2.LogoutUseCase;
import app.settings2.UserProvider;
import app.sources.SourceChangeResetter;
import app.user.FirebaseSettingsRepository;
import app.user.UserRepository;
import app.wallpaper.SplashyFeedStore;
import app.wallpaper.WallpaperRepository;
import app.wallpaper2.SplashyPageStore;
import app.wallpaper4.WallpaperDataHolder;
import app.wallpaper4.WallpaperPhotoRepository;
import app.wallpaper4.WallpaperStateStream;
import io.reactivex.disposables.CompositeDisposable;
import favorites.FavoritePhotoHolder;
import javax.inject.Provider;
import com.google.gson.Gson;
import repository.PhotoRepository;
import unlock.PhotoFeedDependencies;

/**
 * Implements the raw Provider so one class can stand for all fourteen bindings; callers receive
 * Object and must know which type their id yields.
 */
public final class ProviderFactory implements Provider {
    /**
     * Fixed at construction and read on every get(). It must match the order in which the three
     * providers were passed, since each id expects a specific type in each slot. For example, id 2
     * needs a BillingApi provider first, a BillingClientWrapper provider second and a UserProvider
     * provider third.
     */
    public final int id;
    /**
     * First slot. It is read as a Context only by ids 0 and 10; for other ids it holds whatever
     * type that id's first constructor argument needs.
     */
    public final Provider<Context> contextProvider;
    /**
     * Second slot, typed as FirebaseSettingsRepository but read as that type only by id 0; every
     * other id casts its result to another type.
     */
    public final Provider<FirebaseSettingsRepository> configProvider;
    /**
     * Third slot, typed as CompositeDisposable but read without a cast only by id 0; id 10 reads a
     * FirebaseSettingsRepository from it, and other ids read other types.
     */
    public final Provider<CompositeDisposable> settingsProvider;

    /**
     * The parameters are raw, so any Provider is accepted without a compile-time check. A provider
     * of the wrong type for the id only shows up as a ClassCastException when get() runs.
     */
    public ProviderFactory(Provider first, Provider second, Provider third, int id) {
        this.id = id;
        // Every branch, including default, assigns the same three fields in the same order, so the
        // id changes nothing at construction and only steers get(). Id 0 reaches the default
        // branch here and still gets all three fields set.
        switch (id) {
            case 1:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 2:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 3:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 4:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 5:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 6:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 7:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 8:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 9:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 10:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 11:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 12:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            case 13:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
            default:
                this.contextProvider = first;
                this.configProvider = second;
                this.settingsProvider = third;
                return;
        }
    }

    // The id selects which dependency the three providers are combined into.
    @Override
    public Object get() {
        // Each branch calls the first, second and third providers before constructing anything, so
        // a provider that throws aborts the build with no object created.
        switch (id) {
            case 0:
                {
                    Context context = this.contextProvider.get();
                    FirebaseSettingsRepository settingsRepository = this.configProvider.get();
                    CompositeDisposable disposableBag = this.settingsProvider.get();
                    // Example for id 0: the slots hold Context, FirebaseSettingsRepository and
                    // CompositeDisposable providers, so no casts are needed and the result is a
                    // new BillingClientWrapper.
                    return new BillingClientWrapper(context, settingsRepository, disposableBag);
                }
            case 1:
                {
                    // The cast through Object is what lets a slot declared for one type yield
                    // another. The cast is still checked at runtime, so a wrongly wired provider
                    // throws ClassCastException here instead of passing a wrong object on.
                    BillingApi billingApi = (BillingApi) (Object) this.contextProvider.get();
                    CompositeDisposable disposableBag = (CompositeDisposable) (Object) this.configProvider.get();
                    UserProvider userProvider = (UserProvider) (Object) this.settingsProvider.get();
                    return new BraintreeTokenManager(billingApi, disposableBag, userProvider);
                }
            case 2:
                {
                    BillingApi billingApi = (BillingApi) (Object) this.contextProvider.get();
                    // Some inputs are types this class itself can build: BillingClientWrapper (id
                    // 0), FirebaseSettingsRepository (id 3), UserRepository (id 4) and
                    // AnonymousUserCreator (id 10). Which provider is actually passed is decided
                    // by the caller.
                    BillingClientWrapper billingClientWrapper = (BillingClientWrapper) (Object) this.configProvider.get();
                    UserProvider userProvider = (UserProvider) (Object) this.settingsProvider.get();
                    return new PurchaseManager(billingApi, billingClientWrapper, userProvider);
                }
            case 3:
                {
                    Gson jsonMapper = (Gson) (Object) this.contextProvider.get();
                    EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.configProvider.get();
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) (Object) this.settingsProvider.get();
                    return new FirebaseSettingsRepository(jsonMapper, prefsStore, remoteConfig);
                }
            case 4:
                {
                    SubjectRegistry subjectRegistry = (SubjectRegistry) (Object) this.contextProvider.get();
                    FirestoreHolder firestoreHolder = (FirestoreHolder) (Object) this.configProvider.get();
                    BillingApi billingApi = (BillingApi) (Object) this.settingsProvider.get();
                    return new UserRepository(subjectRegistry, firestoreHolder, billingApi);
                }
            case 5:
                {
                    AlbumApi albumApi = (AlbumApi) (Object) this.contextProvider.get();
                    AlbumDao albumDao = (AlbumDao) (Object) this.configProvider.get();
                    SplashySettingsHelper settingsHelper = (SplashySettingsHelper) (Object) this.settingsProvider.get();
                    return new AlbumSyncDependencies(albumApi, albumDao, settingsHelper);
                }
            case 6:
                {
                    UnlockedPhotosRepository unlockedPhotosRepository = (UnlockedPhotosRepository) (Object) this.contextProvider.get();
                    EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.configProvider.get();
                    FeedPhotoRepository feedPhotoRepository = (FeedPhotoRepository) (Object) this.settingsProvider.get();
                    return new PhotoFeedDependencies(unlockedPhotosRepository, prefsStore, feedPhotoRepository);
                }
            case 7:
                {
                    SubjectRegistry subjectRegistry = (SubjectRegistry) (Object) this.contextProvider.get();
                    EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.configProvider.get();
                    WallpaperDataHolder wallpaperDataHolder = (WallpaperDataHolder) (Object) this.settingsProvider.get();
                    return new SourceChangeResetter(subjectRegistry, prefsStore, wallpaperDataHolder);
                }
            case 8:
                {
                    AlbumApi albumApi = (AlbumApi) (Object) this.contextProvider.get();
                    SplashySettingsHelper settingsHelper = (SplashySettingsHelper) (Object) this.configProvider.get();
                    EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.settingsProvider.get();
                    return new SplashyFeedStore(albumApi, settingsHelper, prefsStore);
                }
            case 9:
                {
                    AlbumApi albumApi = (AlbumApi) (Object) this.contextProvider.get();
                    SplashySettingsHelper settingsHelper = (SplashySettingsHelper) (Object) this.configProvider.get();
                    EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.settingsProvider.get();
                    return new SplashyPageStore(albumApi, settingsHelper, prefsStore);
                }
            case 10:
                {
                    Context context = this.contextProvider.get();
                    // Like id 0, id 10 reads its first slot as a Context with no explicit cast.
                    // Its third slot is read as a FirebaseSettingsRepository even though the field
                    // is typed for CompositeDisposable.
                    UserRepository userRepository = (UserRepository) (Object) this.configProvider.get();
                    FirebaseSettingsRepository settingsRepository = (FirebaseSettingsRepository) (Object) this.settingsProvider.get();
                    return new AnonymousUserCreator(context, userRepository, settingsRepository);
                }
            case 11:
                {
                    EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.contextProvider.get();
                    AnonymousUserCreator anonymousUserCreator = (AnonymousUserCreator) (Object) this.configProvider.get();
                    FavoritePhotoHolder favoritePhotoHolder = (FavoritePhotoHolder) (Object) this.settingsProvider.get();
                    return new LogoutUseCase(prefsStore, anonymousUserCreator, favoritePhotoHolder);
                }
            case 12:
                {
                    WallpaperPhotoRepository wallpaperPhotoRepository = (WallpaperPhotoRepository) (Object) this.contextProvider.get();
                    SubjectRegistry subjectRegistry = (SubjectRegistry) (Object) this.configProvider.get();
                    EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.settingsProvider.get();
                    return new WallpaperStateStream(wallpaperPhotoRepository, subjectRegistry, prefsStore);
                }
            // Any id outside 0 to 12, including 13 and negative values, lands here and builds a
            // PhotoRepository. A mistyped id therefore does not fail fast; it fails only if the
            // providers do not yield the types cast below.
            default:
                {
                    WallpaperRepository wallpaperRepository = (WallpaperRepository) (Object) this.contextProvider.get();
                    CompositeDisposable disposableBag = (CompositeDisposable) (Object) this.configProvider.get();
                    EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.settingsProvider.get();
                    return new PhotoRepository(wallpaperRepository, disposableBag, prefsStore);
                }
        }
    }
}
