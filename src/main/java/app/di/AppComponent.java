/*
 * Builds the application's dependency graph by hand. The constructor keeps the AppModule and calls
 * initialize, which assigns every Provider field in a fixed order. injectorMap then exposes the 25
 * injector factory providers through one DispatchingAndroidInjector. Each binding is built from
 * Provider fields assigned before it, so the graph chains outward from the app context, Gson,
 * OkHttpClient and the database to DAOs, repositories and presenters. Bindings wrapped in
 * DoubleCheck.provider hand out one cached instance for the life of the component. The rest call
 * their factory again on every get().
 */
package app.di;

import android.app.WallpaperManager;
import android.content.Context;

import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import art.splashy.splashy.features.shortcuts.views.ShortcutActivity;
import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;
import art.splashy.splashy.features.views.cancel_subscription_confirmation.views.CancelSubscriptionConfirmationActivity;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;
import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;
import art.splashy.splashy.features.views.purchase_successful.views.PurchaseSuccessfulActivity;
import art.splashy.splashy.features.views.sign_out_confirmation.views.SignOutConfirmationActivity;
import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity;
import art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views.LiveWallpaperForExistingUsersActivity;
import art.splashy.splashy.features.views.welcome.views.WelcomeScreenActivity;

import app.ads.AppContextHolder;
import app.ads.RewardedAdManager;
import com.google.android.play.core.review.ReviewManager;
import app.billing2.PaymentModuleFactory;
import app.coupon.RedeemCouponBottomSheet;
import app.db.dao.AlbumDao;
import app.db.dao.FavoritePhotoDao;
import app.db.dao.PhotoOrderManager;
import app.db.dao.PhotoDao;
import app.db.dao.UnlockedPhotoDao;
import app.dialog.PromotePremiumDialogFragment;
import app.dialog.RateUsDialogFragment;
import app.dialog.ScreenSelectionDialogFragment;
import app.dialog.SignOutDialogFragment;
import app.di2.BillingClientWrapper;
import app.di3.DispatcherHolder;
import app.di3.ProviderFactory;
import app.di3.SourceList;
import app.domain.history.HistoryPhotosPresenter;
import app.domain.history.HistoryRemote;
import app.domain.history.HistoryScheduler;
import app.favorites.FavoritePhotosPresenter;
import app.favourites.FavouritesFragment;
import app.feed.FeedFragment;
import app.wallpaper.FavoritesFeedStore;
import app.firestore.FirestoreHolder;
import app.history2.HistoryFragment;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import app.network.AlbumApi;
import app.network.BillingApi;
import app.network.UnsplashApi;
import app.registry.RegistryProvider;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.repository.HistoryRepository;
import app.repository.UnlockedPhotosRepository;
import io.reactivex.disposables.CompositeDisposable;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import source_preview.SourcePreviewFragment;
import app.analytics.AnalyticsEventLogger;
import app.analytics.AnalyticsLoggerProvider;
import repository.PhotoRepository;
import app.sources.cells.SourcesFragment;
import app.user.AlbumRepository;
import app.user.FavoritesRepository;
import app.user.FirebaseSettingsRepository;
import app.user.PhotosViewModel;
import app.user.ScreenProvider;
import app.user.UserRepository;
import app.user.WallpaperModuleFactory;
import app.wallpaper.SplashyFeedStore;
import sources.UnsplashServiceHolder;
import app.wallpaper.WallpaperRepository;
import app.wallpaper.WallpaperRepositoryFactory;
import settings2.SettingsFragment;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppComponent {
  /**
   * The same reference as this, handed to each of the 25 injector factory providers built at the
   * start of initialize.
   */
  public final AppComponent self = this;

  /**
   * The module given to the constructor; the SingletonProvider, NetworkModuleProvider and
   * DatabaseModuleProvider instances in initialize receive this same object.
   */
  public final AppModule appModule;

  /**
   * First of 25 injector factory providers, each keyed in injectorMap by the activity, fragment,
   * dialog or service class it serves; all 25 are assigned before any other binding.
   */
  public Provider<Object> mainActivityInjector;

  public Provider<Object> photoDetailsActivityInjector;

  public Provider<Object> loginActivityInjector;

  public Provider<Object> buyPremiumActivityInjector;

  public Provider<Object> purchaseSuccessfulActivityInjector;

  public Provider<Object> signOutConfirmationActivityInjector;

  public Provider<Object> cancelSubscriptionActivityInjector;

  public Provider<Object> zalvoroWallpapersActivityInjector;

  public Provider<Object> welcomeScreenActivityInjector;

  public Provider<Object> purchaseErrorActivityInjector;

  public Provider<Object> liveWallpaperExistingUsersInjector;

  public Provider<Object> zenlaVanActivityInjector;

  public Provider<Object> shortcutActivityInjector;

  public Provider<Object> settingsFragmentInjector;

  public Provider<Object> feedFragmentInjector;

  public Provider<Object> sourceCellInjector;

  public Provider<Object> redeemCouponInjector;

  public Provider<Object> historyFragmentInjector;

  public Provider<Object> favouritesFragmentInjector;

  public Provider<Object> sourcePreviewInjector;

  public Provider<Object> signOutDialogInjector;

  public Provider<Object> promotePremiumDialogInjector;

  public Provider<Object> rateUsDialogInjector;

  public Provider<Object> screenSelectionDialogInjector;

  public Provider<Object> liveWallpaperServiceInjector;

  public Provider<SubjectRegistry> rxBus;

  public Provider<Context> context;

  /**
   * Yields this component's one Gson instance, made by SingletonProvider binding 4 and cached by
   * DoubleCheck; sessionStore and firebaseSettingsRepository are built from it.
   */
  public Provider<Gson> httpClient;

  public Provider<EncryptedPrefsStore> sessionStore;

  public Provider<SplashyDatabase> database;

  public Provider<PhotoOrderManager> feedPhotoDao;

  public Provider<FeedPhotoRepository> remoteConfigRepository;

  public Provider<FirebaseRemoteConfig> remoteConfig;

  public Provider<FirebaseSettingsRepository> firebaseSettingsRepository;

  /**
   * Not cached: SingletonProvider binding 0 returns a new CompositeDisposable on each get(), so
   * every caller that asks for one owns its own.
   */
  public Provider<CompositeDisposable> eventBus;

  public Provider<BillingClientWrapper> premiumRepository;

  public Provider<FavoritePhotoDao> settingsRepository;

  public Provider<AppContextHolder> wallpaperManagerRepository;

  public Provider<RewardedAdManager> premiumDao;

  public Provider<FirebaseFirestore> firestore;

  public Provider<FirestoreHolder> firestoreRepository;

  /**
   * Yields the single OkHttpClient; the billingApi, albumApi and settingsDao factories each
   * receive this provider.
   */
  public Provider<OkHttpClient> retrofit;

  public Provider<BillingApi> billingApi;

  public Provider<UserRepository> promoCodeRepository;

  public Provider<AlbumDao> historyDao;

  public Provider<AlbumApi> albumApi;

  public Provider<UnlockedPhotoDao> userDao;

  public Provider<UnlockedPhotosRepository> userRepository;

  public Provider<UnsplashApi> settingsDao;

  public Provider<ReviewManager> analytics;

  public Provider<AlbumRepository> photoUseCase;

  public Provider<SplashySettingsHelper> purchaseUseCase;

  public Provider<PhotosViewModel> feedUseCase;

  public Provider<FavoritesRepository> subscriptionUseCase;

  public Provider<FavoritePhotosPresenter> subscriptionUseCaseFactory;

  public Provider<SplashyFeedStore> billingHelper;

  public Provider<FavoritesFeedStore> historyUseCase;

  public Provider<UnsplashServiceHolder> promoUseCase;

  public Provider<WallpaperRepository> purchaseHelper;

  public Provider<PhotoRepository> premiumUseCase;

  /**
   * Yields the shared PhotoDao, which feeds localStore and both history providers assigned at the
   * end of initialize.
   */
  public Provider<PhotoDao> preferences;

  public Provider<HistoryRepository> localStore;

  public Provider<HistoryPhotosPresenter> cacheUseCase;

  public Provider<WallpaperManager> wallpaperManager;

  public Provider<AnalyticsEventLogger> workManager;

  public Provider<SourceList> notificationHelper;

  public Provider<DispatcherHolder> notificationUseCase;

  public Provider<HistoryRemote> viewModelFactory;

  public Provider<HistoryScheduler> viewModelFactoryNoArgs;

  /**
   * Only provider fields are filled here; DoubleCheck does not call its wrapped factory until the
   * first get(), so the objects behind those bindings are made on demand.
   */
  public AppComponent(
      AppModule appModuleParam,
      HistoryModule historyModuleParam,
      ViewModelModule viewModelModuleParam) {

    this.appModule = appModuleParam;
    initialize(appModuleParam, historyModuleParam, viewModelModuleParam);

  }

  /**
   * Order matters: each factory receives the value a field holds at the moment it is constructed,
   * so passing a field before its own assignment would hand the factory null. For example,
   * sessionStore needs context and httpClient, and database needs context, so those are assigned
   * first.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      final AppModule appModuleParam,
      final HistoryModule historyModuleParam,
      final ViewModelModule viewModelModuleParam) {
    this.mainActivityInjector = (Provider) new MainActivityInjectorFactoryProvider(self);
    this.photoDetailsActivityInjector = (Provider) new ComponentFactoryProviderW(self);
    this.loginActivityInjector = new ContextProvider(self);
    this.buyPremiumActivityInjector = new ServiceProvider(self);
    this.purchaseSuccessfulActivityInjector = new FragmentProvider(self);
    this.signOutConfirmationActivityInjector = new ProviderFactory0(self);
    this.cancelSubscriptionActivityInjector = new ProviderFactory1(self);
    this.zalvoroWallpapersActivityInjector = new ProviderFactory2(self);
    this.welcomeScreenActivityInjector = new ProviderFactory3(self);
    this.purchaseErrorActivityInjector = new ComponentProviderA(self);
    this.liveWallpaperExistingUsersInjector = new ComponentProviderB(self);
    this.zenlaVanActivityInjector = new ComponentProviderC(self);
    this.shortcutActivityInjector = new ComponentProviderD(self);
    this.settingsFragmentInjector = new ComponentProviderE(self);
    this.feedFragmentInjector = new ComponentProviderF(self);
    this.sourceCellInjector = new ComponentProviderG(self);
    this.redeemCouponInjector = new ComponentProviderH(self);
    this.historyFragmentInjector = new ComponentProviderI(self);
    this.favouritesFragmentInjector = new ComponentProviderJ(self);
    this.sourcePreviewInjector = (Provider) new SecondaryViewInjectorFactoryProvider(self);
    this.signOutDialogInjector = (Provider) new ComponentFactoryProviderR(self);
    this.promotePremiumDialogInjector = (Provider) new ComponentFactoryProviderS(self);
    this.rateUsDialogInjector = (Provider) new ComponentFactoryProviderT(self);
    this.screenSelectionDialogInjector = (Provider) new ComponentFactoryProviderU(self);
    this.liveWallpaperServiceInjector = (Provider) new ComponentFactoryProviderV(self);
    // DoubleCheck.provider runs the wrapped factory once under a lock, caches the result and
    // returns it to every later caller; if the factory throws, nothing is cached and the next
    // get() tries again.
    this.rxBus = DoubleCheck.provider(RegistryProvider.SingletonHolder.INSTANCE);
    // Binding 1 returns the module's app object and throws NullPointerException if it is null;
    // with DoubleCheck that check runs only on the first successful get().
    this.context = DoubleCheck.provider(new SingletonProvider(appModuleParam, 1));
    this.httpClient = DoubleCheck.provider(new SingletonProvider(appModuleParam, 4));
    this.sessionStore = DoubleCheck.provider(new PaymentModuleFactory(context, httpClient, 1));
    this.database = DoubleCheck.provider(new DatabaseModuleProvider(appModuleParam, context, 3));
    // One class with different ints yields different types here: with database,
    // NetworkModuleProvider gives historyDao (0), settingsRepository (1) and feedPhotoDao (2);
    // with retrofit it gives albumApi (3), billingApi (4) and settingsDao (5).
    this.feedPhotoDao = DoubleCheck.provider(new NetworkModuleProvider(appModuleParam, database, 2));
    this.remoteConfigRepository = DoubleCheck.provider(new ProviderFactory(feedPhotoDao, 5));
    // Not wrapped, but binding 2 calls FirebaseRemoteConfig.getInstance(), which returns the
    // default shared instance, so every get() still yields the same object.
    this.remoteConfig = new SingletonProvider(appModuleParam, 2);
    this.firebaseSettingsRepository =
        DoubleCheck.provider(
            new app.di2.ProviderFactory(httpClient, sessionStore, remoteConfig, 3));
    this.eventBus = new SingletonProvider(appModuleParam, 0);
    // Builds on firebaseSettingsRepository, which itself needs httpClient, sessionStore and
    // remoteConfig, so all of those must already be assigned.
    this.premiumRepository =
        DoubleCheck.provider(
            new app.di2.ProviderFactory(context, firebaseSettingsRepository, eventBus, 0));
    this.settingsRepository = DoubleCheck.provider(new NetworkModuleProvider(appModuleParam, database, 1));
    // Not wrapped in DoubleCheck, so whether premiumDao's factory sees one AppContextHolder or
    // several depends only on ProviderFactory binding 6.
    this.wallpaperManagerRepository = new ProviderFactory(context, 6);
    this.premiumDao = DoubleCheck.provider(new app.ads.ProviderFactory(wallpaperManagerRepository, context, 0));
    // Binding 3 calls FirebaseFirestore.getInstance(), the default shared instance, so
    // firestoreRepository is built from the same Firestore on each call.
    this.firestore = new SingletonProvider(appModuleParam, 3);
    this.firestoreRepository = new ProviderFactory(firestore, 1);
    // Binding 5 makes a new OkHttpClient on every call; DoubleCheck turns that into one client
    // shared by billingApi, albumApi and settingsDao.
    this.retrofit = DoubleCheck.provider(new SingletonProvider(appModuleParam, 5));
    this.billingApi = DoubleCheck.provider(new NetworkModuleProvider(appModuleParam, retrofit, 4));
    this.promoCodeRepository =
        DoubleCheck.provider(
            new app.di2.ProviderFactory(rxBus, firestoreRepository, billingApi, 4));
    this.historyDao = DoubleCheck.provider(new NetworkModuleProvider(appModuleParam, database, 0));
    this.albumApi = DoubleCheck.provider(new NetworkModuleProvider(appModuleParam, retrofit, 3));
    this.userDao = DoubleCheck.provider(new DatabaseModuleProvider(appModuleParam, database, 4));
    this.userRepository = DoubleCheck.provider(new ProviderFactory(userDao, 4));
    this.settingsDao = DoubleCheck.provider(new NetworkModuleProvider(appModuleParam, retrofit, 5));
    this.analytics = DoubleCheck.provider(new DatabaseModuleProvider(appModuleParam, context, 2));
    // Not wrapped, so each get() runs ProviderFactory binding 2 again against the shared AlbumDao
    // from historyDao.
    this.photoUseCase = new ProviderFactory(historyDao, 2);
    this.purchaseUseCase = new PaymentModuleFactory(firebaseSettingsRepository, sessionStore, 2);
    // ScreenProvider receives six providers; because of DoubleCheck, the PhotosViewModel it builds
    // is created on the first get() and shared for the rest of the component's life.
    this.feedUseCase =
        DoubleCheck.provider(
            new ScreenProvider(
                    eventBus,
                    firebaseSettingsRepository,
                    settingsDao,
                    photoUseCase,
                    albumApi,
                    purchaseUseCase));
    this.subscriptionUseCase =
        DoubleCheck.provider(new WallpaperModuleFactory(rxBus, settingsRepository, eventBus, sessionStore, remoteConfigRepository, 0));
    // Receives the memoized subscriptionUseCase provider, so any FavoritesRepository it obtains is
    // the one shared instance.
    this.subscriptionUseCaseFactory =
        DoubleCheck.provider(new ProviderFactory(subscriptionUseCase, 17));
    // billingHelper, historyUseCase, promoUseCase and purchaseHelper are uncached intermediate
    // steps. premiumUseCase, which receives purchaseHelper, is the memoized end of this chain, so
    // its PhotoRepository is built on the first get().
    this.billingHelper = new app.di2.ProviderFactory(albumApi, purchaseUseCase, sessionStore, 8);
    this.historyUseCase = new PaymentModuleFactory(settingsRepository, sessionStore, 3);
    this.promoUseCase = new ProviderFactory(settingsDao, 13);
    this.purchaseHelper =
        new WallpaperRepositoryFactory(
            sessionStore, billingHelper, historyUseCase, promoUseCase, 0);
    this.premiumUseCase =
        DoubleCheck.provider(
            new app.di2.ProviderFactory(purchaseHelper, eventBus, sessionStore, 13));
    this.preferences = DoubleCheck.provider(new DatabaseModuleProvider(appModuleParam, database, 1));
    // localStore and cacheUseCase chain from the shared PhotoDao; cacheUseCase also receives the
    // uncached eventBus provider.
    this.localStore = DoubleCheck.provider(new ProviderFactory(preferences, 3));
    this.cacheUseCase = DoubleCheck.provider(new app.ads.ProviderFactory(localStore, eventBus, 1));
    // Not cached here; SingletonProvider's default branch calls WallpaperManager.getInstance with
    // the module's app on each get().
    this.wallpaperManager = new SingletonProvider(appModuleParam, 6);
    // The shared AnalyticsEventLogger starts a chain: notificationHelper is built from it, and
    // notificationUseCase from notificationHelper, each memoized.
    this.workManager = DoubleCheck.provider(AnalyticsLoggerProvider.InstanceHolder.INSTANCE);
    this.notificationHelper = DoubleCheck.provider(new DatabaseModuleProvider(appModuleParam, workManager, 0));
    this.notificationUseCase = DoubleCheck.provider(new ProviderFactory(notificationHelper, 0));
    this.viewModelFactory =
        new SwitchingProvider(historyModuleParam, preferences);
    // FeatureProvider's HistoryModule constructor selects providerId 0 and is not cached. Each
    // get() builds a new HistoryScheduler around the one PhotoDao that preferences keeps.
    this.viewModelFactoryNoArgs =
        new FeatureProvider(historyModuleParam, preferences);

  }

  /**
   * Builds a new map and injector on each call. Guava's build() throws IllegalArgumentException if
   * a class is put twice. The expected size of 25 matches the 25 entries, so adding a binding
   * means adding both a field and an entry here.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final DispatchingAndroidInjector<Object> injectorMap() {
    // The injector finds a factory provider by the injected instance's class; the second, empty
    // map adds no bindings keyed by class name.
    return DispatchingAndroidInjector_Factory.newInstance(
        ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(25)
            .put(MainActivity.class, (Provider) mainActivityInjector)
            .put(PhotoDetailsActivity.class, (Provider) photoDetailsActivityInjector)
            .put(LoginActivity.class, (Provider) loginActivityInjector)
            .put(BuyPremiumActivity.class, (Provider) buyPremiumActivityInjector)
            .put(PurchaseSuccessfulActivity.class, (Provider) purchaseSuccessfulActivityInjector)
            .put(SignOutConfirmationActivity.class, (Provider) signOutConfirmationActivityInjector)
            .put(CancelSubscriptionConfirmationActivity.class, (Provider) cancelSubscriptionActivityInjector)
            .put(ZalvoroWallpapersActivity.class, (Provider) zalvoroWallpapersActivityInjector)
            .put(WelcomeScreenActivity.class, (Provider) welcomeScreenActivityInjector)
            .put(PurchaseErrorActivity.class, (Provider) purchaseErrorActivityInjector)
            .put(LiveWallpaperForExistingUsersActivity.class, (Provider) liveWallpaperExistingUsersInjector)
            .put(ZenlaVanActivity.class, (Provider) zenlaVanActivityInjector)
            .put(ShortcutActivity.class, (Provider) shortcutActivityInjector)
            .put(SettingsFragment.class, (Provider) settingsFragmentInjector)
            .put(FeedFragment.class, (Provider) feedFragmentInjector)
            .put(SourcesFragment.class, (Provider) sourceCellInjector)
            .put(RedeemCouponBottomSheet.class, (Provider) redeemCouponInjector)
            .put(HistoryFragment.class, (Provider) historyFragmentInjector)
            .put(FavouritesFragment.class, (Provider) favouritesFragmentInjector)
            .put(SourcePreviewFragment.class, (Provider) sourcePreviewInjector)
            .put(SignOutDialogFragment.class, (Provider) signOutDialogInjector)
            .put(PromotePremiumDialogFragment.class, (Provider) promotePremiumDialogInjector)
            .put(RateUsDialogFragment.class, (Provider) rateUsDialogInjector)
            .put(ScreenSelectionDialogFragment.class, (Provider) screenSelectionDialogInjector)
            .put(SplashyWallpaperService.class, (Provider) liveWallpaperServiceInjector)
            .build(),
        ImmutableMap.of());
  }
}
