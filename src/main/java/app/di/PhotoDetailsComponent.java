package app.di;

import app.photodetails2.PhotoDetailsAdapter;
import app.album.AlbumRepositoryHolder;
import app.di4.AppDependencies;
import favorites.FavoritePhotoHolder;
import app.model.FeedPhoto;
import app.images.PermissionHelper;
import app.photodetails.PhotoDetailsModule;
import app.photodetails.di.PhotoDetailsViewModelProvider;
import app.photolist.PhotoListHelper;
import app.photosource.UseCaseProviderFactory;
import app.providers.ProviderFactory;
import app.review.PreferencesHolder;
import app.review.ReviewFlow;
import app.settings2.UserProvider;
import app.unlock.PhotoUnlocker;
import unlock.UnlockedPhotoSource;
import app.unlockproviders.UnlockProviderFactory;
import app.user.ScreenProvider;
import app.user.WallpaperModuleFactory;
import app.viewmodel.PhotoDetailsViewModelFactory;
import app.wallpaper.LiveWallpaperManager;
import app.wallpaper.SetWallpaperUseCase;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaperproviders.LiveWallpaperProviderFactory;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import java.util.ArrayList;

/**
 * Injector graph for one PhotoDetailsActivity. All providers are built once in the constructor and
 * read again on each call to a().
 */
public final class PhotoDetailsComponent implements im.a_2 {
    public final AppComponent appComponent;
    public wn.a_2<FavoritePhotoHolder> settingsSource;
    public wn.a_2<UserProvider> userProvider;
    public wn.a_2<UnlockedPhotoSource> unlockedPhotos;
    public wn.a_2<LiveWallpaperManager> eventBus;
    public wn.a_2<SetWallpaperUseCase> presenter;
    public wn.a_2<AlbumRepositoryHolder> adsConfig;
    public wn.a_2<PhotoDetailsActivity> activity;
    public wn.a_2<ArrayList<FeedPhoto>> photos;
    public wn.a_2<UpdateWallpaperPrefsUseCase> sessionProvider;
    public wn.a_2<AppDependencies> firebaseSettings;
    public wn.a_2<PhotoUnlocker> unlocker;
    public wn.a_2<PhotoListHelper> photoListHelper;
    public wn.a_2<PhotoDetailsViewModelFactory> presenterHolder;
    public wn.a_2<PhotoDetailsAdapter> fragmentFactory;

    public PhotoDetailsComponent(AppComponent appComponent, PhotoDetailsModule photoDetailsModule, PhotoDetailsActivity photoDetailsActivity, AppModule appModule) {
        this.appComponent = appComponent;
        // The activity is wrapped in the provider type so later factories can take it like any
        // other dependency.
        jm.c_2<PhotoDetailsActivity> instanceFactory = new jm.c_2<>(photoDetailsActivity);
        this.activity = instanceFactory;
        wn.a_2 photosProvider = new ScreenProvider(photoDetailsModule, instanceFactory, appComponent.feedUseCase, appComponent.subscriptionUseCaseFactory, appComponent.premiumUseCase, appComponent.cacheUseCase);
        Object obj = jm.b_2.c;
        // Wrap only if not already a jm.b_2, so it is never wrapped twice. The viewmodel provider
        // and the adapter provider both read this one photos instance.
        if (!(photosProvider instanceof jm.b_2)) {
            photosProvider = new jm.b_2(photosProvider);
        }
        this.photos = photosProvider;
        this.settingsSource = new ProviderFactory(appComponent.subscriptionUseCase, 8);
        // Kept in a local because both the firebaseSettings factory and the viewmodel provider
        // take this same user provider.
        ProviderFactory userProviderFactory = ProviderFactory.forUserProvider(appComponent.userRepository);
        this.userProvider = userProviderFactory;
        this.firebaseSettings = WallpaperModuleFactory.create(appComponent.context, appComponent.photoApi, appComponent.sessionStore, userProviderFactory, appComponent.photoUseCase);
        // prefsUseCaseFactory and wallpaperManagerFactory are kept in locals because the presenter
        // factory below needs them as inputs.
        ProviderFactory prefsUseCaseFactory = ProviderFactory.forUpdateWallpaperPrefs(appComponent.sessionStore);
        this.sessionProvider = prefsUseCaseFactory;
        LiveWallpaperProviderFactory wallpaperManagerFactory = new LiveWallpaperProviderFactory(appComponent.unsplashService, appComponent.historyRepository, 4);
        this.eventBus = wallpaperManagerFactory;
        this.presenter = new UseCaseProviderFactory(prefsUseCaseFactory, appComponent.rxBus, appComponent.feedPhotoRepository, appComponent.sessionStore, wallpaperManagerFactory, appComponent.wallpaperManager, appComponent.context, 1);
        this.photoListHelper = new ProviderFactory(appComponent.feedUseCase, 18);
        this.unlocker = new UnlockProviderFactory(appComponent.unlockedPhotosRepository, appComponent.sessionStore, appComponent.feedPhotoRepository, 6);
        ProviderFactory unlockedPhotosFactory = ProviderFactory.forUnlockedPhotoSource(appComponent.unlockedPhotosRepository);
        this.unlockedPhotos = unlockedPhotosFactory;
        ProviderFactory albumFactory = new ProviderFactory(appComponent.photoUseCase, 7);
        this.adsConfig = albumFactory;
        // Arguments are positional and must follow PhotoDetailsViewModelProvider's constructor
        // order. The last two are the same objects held in unlockedPhotos and adsConfig.
        wn.a_2 viewModelFactoryProvider = new PhotoDetailsViewModelProvider(photoDetailsModule, this.activity, this.photos, appComponent.rxBus, appComponent.premiumUseCase, appComponent.subscriptionUseCaseFactory, this.settingsSource, this.firebaseSettings, this.presenter, appComponent.cacheUseCase, this.photoListHelper, this.userProvider, appComponent.sessionStore, this.unlocker, unlockedPhotosFactory, albumFactory);
        // Same wrap-once rule as photos. fragmentFactory below follows it too.
        this.presenterHolder = !(viewModelFactoryProvider instanceof jm.b_2) ? new jm.b_2(viewModelFactoryProvider) : viewModelFactoryProvider;
        wn.a_2 adapterProvider = new PhotoListProvider(photoDetailsModule, this.photos);
        this.fragmentFactory = !(adapterProvider instanceof jm.b_2) ? new jm.b_2(adapterProvider) : adapterProvider;
    }

    @Override
    public void a(Object instance) {
        // Any other instance type throws ClassCastException here.
        PhotoDetailsActivity photoDetailsActivity = (PhotoDetailsActivity) instance;
        // factory and adapter come from the wrapped providers. The helpers after them are created
        // new on every injection.
        photoDetailsActivity.factory = presenterHolder.get();
        photoDetailsActivity.adapter = this.fragmentFactory.get();
        // sessionStore is read separately for each helper. Whether these reads give one shared
        // object depends on that provider.
        photoDetailsActivity.permissionHelper = new PermissionHelper(appComponent.sessionStore.get());
        photoDetailsActivity.sharedPreferencesHelper = appComponent.sessionStore.get();
        photoDetailsActivity.launchReviewFlowUseCase = new ReviewFlow(appComponent.analytics.get());
        photoDetailsActivity.reviewUseCase = new PreferencesHolder(appComponent.sessionStore.get());
        photoDetailsActivity.rewardedAdLoaderUseCase = appComponent.premiumDao.get();
        photoDetailsActivity.disposables = DisposablesFactory.provide(appComponent.appModule);
    }
}
