/*
 * Wires PhotoDetailsActivity. The constructor builds a graph of providers from the app component's
 * providers, the module and the activity instance. inject then reads from that graph to fill the
 * activity's fields. The photos, view model and adapter providers are each wrapped in jm.b_2, and
 * the same photos provider feeds both the view model and the adapter providers. The constructor
 * must complete before inject, because inject dereferences presenterHolder, fragmentFactory and
 * appComponent.
 */
package app.di;

import app.photodetails2.PhotoDetailsAdapter;
import albums.AlbumsRepositoryHolder;
import app.di4.AppDependencies;
import favorites.FavoritePhotoHolder;
import app.model.FeedPhoto;
import app.images.PermissionHelper;
import app.photodetails.di.PhotoDetailsModule;
import app.photodetails.di.PhotoDetailsViewModelProvider;
import app.feed.source.SourcesPresenter;
import app.di3.ProviderFactory;
import app.review.PreferencesHolder;
import app.review.ReviewFlow;
import app.settings2.UserProvider;
import unlock.PhotoFeedDependencies;
import unlock.UnlockedPhotoSource;
import app.user.ScreenProvider;
import app.user.WallpaperModuleFactory;
import factory.PhotoDetailsViewModelFactory;
import app.wallpaper4.WallpaperApiClient;
import app.wallpaper4.WallpaperController;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.billing2.PaymentModuleFactory;
import app.photodetails3.PhotoDetailsViewModel;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import java.util.ArrayList;

import javax.inject.Provider;

public final class PhotoDetailsComponent implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;
    public Provider<FavoritePhotoHolder> settingsSource;
    public Provider<UserProvider> userProvider;
    public Provider<UnlockedPhotoSource> unlockedPhotos;
    public Provider<WallpaperApiClient> eventBus;
    public Provider<WallpaperController> presenter;
    public Provider<AlbumsRepositoryHolder> adsConfig;
    public Provider<PhotoDetailsActivity> activity;
    public Provider<ArrayList<FeedPhoto>> photos;
    public Provider<UpdateWallpaperPrefsUseCase> sessionProvider;
    public Provider<AppDependencies> firebaseSettings;
    public Provider<PhotoFeedDependencies> unlocker;
    public Provider<SourcesPresenter> photoListHelper;
    public Provider<PhotoDetailsViewModel> presenterHolder;
    public Provider<PhotoDetailsAdapter> fragmentFactory;

    /**
     * Order matters here. Each field or local passed on to a later factory must already be
     * assigned. For example, this.activity, this.photos and this.presenter are all read when the
     * view model provider is built, and reading them earlier would pass null.
     */
    public PhotoDetailsComponent(AppComponent appComponent, PhotoDetailsModule photoDetailsModule, PhotoDetailsActivity photoDetailsActivity, AppModule appModule) {
        this.appComponent = appComponent;
        // Wrapping the activity instance gives it Provider form, so the later factories can take
        // it like any other dependency.
        jm.c_2<PhotoDetailsActivity> instanceFactory = new jm.c_2<>(photoDetailsActivity);
        this.activity = instanceFactory;
        // The photos provider depends on the activity provider just created, plus four app-level
        // providers.
        Provider photosProvider = new ScreenProvider(photoDetailsModule, instanceFactory, appComponent.feedUseCase, appComponent.subscriptionUseCaseFactory, appComponent.premiumUseCase, appComponent.cacheUseCase);
        Object obj = jm.b_2.c;
        // The instanceof test keeps a provider that is already a jm.b_2 from being wrapped a
        // second time. The same pattern repeats for presenterHolder and fragmentFactory.
        if (!(photosProvider instanceof jm.b_2)) {
            photosProvider = new jm.b_2(photosProvider);
        }
        this.photos = photosProvider;
        this.settingsSource = new ProviderFactory(appComponent.subscriptionUseCase, 8);
        ProviderFactory userProviderFactory = ProviderFactory.ofUserUseCase(appComponent.promoCodeRepository);
        this.userProvider = userProviderFactory;
        this.firebaseSettings = WallpaperModuleFactory.create(appComponent.context, appComponent.firebaseSettingsRepository, appComponent.sessionStore, userProviderFactory, appComponent.photoUseCase);
        ProviderFactory prefsUseCaseFactory = ProviderFactory.ofPreferences(appComponent.sessionStore);
        this.sessionProvider = prefsUseCaseFactory;
        PaymentModuleFactory wallpaperManagerFactory = new PaymentModuleFactory(appComponent.settingsDao, appComponent.albumApi, 4);
        this.eventBus = wallpaperManagerFactory;
        this.presenter = new app.wallpaper2.WallpaperModuleFactory(prefsUseCaseFactory, appComponent.rxBus, appComponent.remoteConfigRepository, appComponent.sessionStore, wallpaperManagerFactory, appComponent.wallpaperManager, appComponent.context, 1);
        this.photoListHelper = new ProviderFactory(appComponent.feedUseCase, 18);
        this.unlocker = new app.di2.ProviderFactory(appComponent.userRepository, appComponent.sessionStore, appComponent.remoteConfigRepository, 6);
        ProviderFactory unlockedPhotosFactory = ProviderFactory.ofRxUseCase(appComponent.userRepository);
        this.unlockedPhotos = unlockedPhotosFactory;
        ProviderFactory albumFactory = new ProviderFactory(appComponent.photoUseCase, 7);
        this.adsConfig = albumFactory;
        // Takes sixteen providers. Every component field used here must be set above, because the
        // values are read once, at this point.
        Provider viewModelFactoryProvider = new PhotoDetailsViewModelProvider(photoDetailsModule, this.activity, this.photos, appComponent.rxBus, appComponent.premiumUseCase, appComponent.subscriptionUseCaseFactory, this.settingsSource, this.firebaseSettings, this.presenter, appComponent.cacheUseCase, this.photoListHelper, this.userProvider, appComponent.sessionStore, this.unlocker, unlockedPhotosFactory, albumFactory);
        this.presenterHolder = !(viewModelFactoryProvider instanceof jm.b_2) ? new jm.b_2(viewModelFactoryProvider) : viewModelFactoryProvider;
        // The adapter provider receives the same wrapped this.photos as the view model provider,
        // so both read one photos provider.
        Provider adapterProvider = new FeatureProvider(photoDetailsModule, this.photos);
        this.fragmentFactory = !(adapterProvider instanceof jm.b_2) ? new jm.b_2(adapterProvider) : adapterProvider;
    }

    @Override
    public void inject(Object instance) {
        PhotoDetailsActivity photoDetailsActivity = (PhotoDetailsActivity) instance;
        // The factory receives the provider itself rather than a view model, so no view model is
        // taken from presenterHolder at this point.
        photoDetailsActivity.factory = new PhotoDetailsViewModelFactory(presenterHolder);
        photoDetailsActivity.photoDetailsAdapter = this.fragmentFactory.get();
        // sessionStore.get() is called separately for each field that needs it. Each of these
        // fields gets whatever that provider returns on its own call.
        photoDetailsActivity.permissionHelper = new PermissionHelper(appComponent.sessionStore.get());
        photoDetailsActivity.sharedPreferencesHelper = appComponent.sessionStore.get();
        photoDetailsActivity.launchReviewFlowUseCase = new ReviewFlow(appComponent.analytics.get());
        photoDetailsActivity.reviewUseCase = new PreferencesHolder(appComponent.sessionStore.get());
        photoDetailsActivity.rewardedAdLoaderUseCase = appComponent.premiumDao.get();
        photoDetailsActivity.disposables = SingletonProvider.provideBus(appComponent.appModule);
    }
}
