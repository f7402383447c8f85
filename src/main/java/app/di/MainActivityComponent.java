package app.di;

import art.splashy.splashy.features.views.main.views.MainActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.user.AlbumRepository;
import data.TabsPagerFactory;
import data.WallpaperModuleFactory;
import app.di4.AppDependencies;
import app.favourites.FavouritesFragment;
import app.feed.FeedFragment;
import helpers.HelperFactory;
import home.HomeViewModelModule;
import home.MainViewModelFactoryProvider;
import home.ModuleProvider;
import javax.inject.Provider;
import mainui.MainViewModelFactory;
import app.wallpaper2.FavoritesPageStore;
import app.wallpaper2.GetWallpaperPhotosUseCase;
import photos.GetWallpaperPhotosUseCase_Factory;
import app.wallpaper2.SplashyPageStore;
import sources.PhotoSources;
import providers.ProviderFactory;
import repositories.RepositoryFactory;
import app.review.PreferencesHolder;
import app.review.ReviewFlow;
import app.settings.helpers.SplashySettingsHelper;
import settings2.SettingsFragment;
import views.main.listeners.SourcesParentFragment;
import stores.StoreFactory;
import switching.SwitchingFactory;
import app.pager.TabsPagerAdapter;
import unlock.UnlockedPhotoSource;
import sources.UnsplashServiceHolder;
import app.settings2.UserProvider;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperPhotoRepository;
import app.wallpaper4.WallpaperStateStream;

/**
 * Injector for the main activity. The tab fragments, the pager adapter and the view-model factory
 * are memoized once per component; the other providers add no caching here.
 */
public final class MainActivityComponent implements AndroidInjector<MainActivity> {

  public final AppComponent appComponent;

  public Provider<MainActivity> activityProvider;

  public Provider<FeedFragment> feedFragment;

  public Provider<SourcesParentFragment> sourcesParentFragment;

  public Provider<FavouritesFragment> favouritesFragment;

  public Provider<SettingsFragment> settingsFragment;

  public Provider<TabsPagerAdapter> tabsPagerAdapter;

  public Provider<UserProvider> userProvider;

  public Provider<AlbumRepository> albumRepository;

  public Provider<AppDependencies> appDependencies;

  public Provider<SplashySettingsHelper> settingsHelper;

  public Provider<PhotoSources> photoSources;

  public Provider<PreferencesHolder> preferencesHolder;

  public Provider<UpdateWallpaperPrefsUseCase> updateWallpaperPrefsUseCase;

  public Provider<SplashyPageStore> splashyPageStore;

  public Provider<FavoritesPageStore> favoritesPageStore;

  public Provider<UnlockedPhotoSource> unlockedPhotoSource;

  public Provider<UnsplashServiceHolder> unsplashServiceHolder;

  public Provider<GetWallpaperPhotosUseCase> getWallpaperPhotosUseCase;

  public Provider<WallpaperPhotoRepository> wallpaperPhotoRepository;

  public Provider<WallpaperStateStream> wallpaperStateStream;

  public Provider<MainViewModelFactory> mainViewModelFactory;

  @Override
  public void inject(MainActivity instance) {
    // The activity receives the app-wide dispatching injector, which looks up injectors for other
    // types.
    instance.factory = appComponent.dispatchingAndroidInjector();
    instance.liveWallpaperLauncher = tabsPagerAdapter.get();
    instance.viewModelFactory = mainViewModelFactory.get();
    instance.starter = appComponent.sessionStore.get();
    // A new ReviewFlow is built on every inject call; only the review manager it wraps comes from
    // the app component.
    instance.loginLauncher = new ReviewFlow(appComponent.reviewManager.get());
    instance.wallpaperLauncher = appComponent.rxBus.get();
    // provideBus is called directly on the app module on every inject, with no provider in
    // between.
    instance.argsProperty = SingletonProvider_ProvideBusFactory.provideBus(appComponent.appModule);
  }

  public MainActivityComponent(AppComponent appComponent,
      HomeViewModelModule homeViewModelModule, MainActivity arg,
      ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    this.activityProvider = InstanceFactory.create(arg);
    // Each tab fragment is memoized, so the pager adapter and any later lookup share one instance.
    // The integers are passed as given and stay paired with their fields.
    this.feedFragment = DoubleCheck.provider(new ModuleProvider(homeViewModelModule,1));
   this.sourcesParentFragment= DoubleCheck.provider(new ModuleProvider(homeViewModelModule,3));
    this.favouritesFragment = DoubleCheck.provider(new ModuleProvider(homeViewModelModule,0));
    this.settingsFragment = DoubleCheck.provider(new ModuleProvider(homeViewModelModule,2));
    // The adapter takes the fragments in the order feed, sources, favourites, settings, which
    // differs from the order they are built above.
    this.tabsPagerAdapter = DoubleCheck.provider(new TabsPagerFactory(
        homeViewModelModule, activityProvider, feedFragment, sourcesParentFragment, favouritesFragment,
        settingsFragment));
    this.userProvider = ProviderFactory.ofUserUseCase(appComponent.promoCodeRepository);
    this.albumRepository =
            new ProviderFactory(
                appComponent.albumDao, 2);
    // The fifth argument here is albumRepository, where the other components pass
    // appComponent.photoUseCase.
    this.appDependencies = WallpaperModuleFactory.create(
        appComponent.context,
        appComponent.photoApi,
        appComponent.sessionStore,
        userProvider,
        albumRepository);
    this.settingsHelper =
            new HelperFactory(
                appComponent.photoApi, appComponent.sessionStore, 2);
    this.photoSources =
            new SwitchingFactory(
                appComponent.splashyApi, appComponent.albumDao, settingsHelper, 5);
    this.preferencesHolder =
            new ProviderFactory(
                appComponent.sessionStore, 11);
    this.updateWallpaperPrefsUseCase = ProviderFactory.ofPreferences(appComponent.sessionStore);
    this.splashyPageStore =
            new SwitchingFactory(
                appComponent.splashyApi,
                settingsHelper,
                appComponent.sessionStore,
                9);
    this.favoritesPageStore =
            new StoreFactory(
                appComponent.historyDao, appComponent.sessionStore, 2);
    this.unlockedPhotoSource = ProviderFactory.ofRxUseCase(appComponent.userRepository);
    this.unsplashServiceHolder =
            new ProviderFactory(
                appComponent.unsplashApi, 13);
    // The last argument here is unsplashServiceHolder, where the shortcut component passes
    // appComponent.purchaseUseCase. The other providers passed here are read as field values, so
    // this must come after them.
    this.getWallpaperPhotosUseCase =
        GetWallpaperPhotosUseCase_Factory.create(
            appComponent.sessionStore,
            splashyPageStore,
            favoritesPageStore,
            appComponent.remoteConfigRepository,
            userProvider,
            unlockedPhotoSource,
            unsplashServiceHolder);
    this.wallpaperPhotoRepository =
        new RepositoryFactory(
            appComponent.sessionStore,
            updateWallpaperPrefsUseCase,
            appComponent.remoteConfigRepository,
            getWallpaperPhotosUseCase,
            1);
    // Same inputs and value 12 as the state stream in the shortcut component.
    this.wallpaperStateStream =
            new SwitchingFactory(
                wallpaperPhotoRepository,
                appComponent.rxBus,
                appComponent.sessionStore,
                12);
    // DoubleCheck gives every inject call on this component one factory.
    this.mainViewModelFactory =
        DoubleCheck.provider(
                new MainViewModelFactoryProvider(
                homeViewModelModule,
                appComponent.rxBus,
                userProvider,
                appDependencies,
                appComponent.sessionStore,
                photoSources,
                preferencesHolder,
                wallpaperStateStream));
  }
}
