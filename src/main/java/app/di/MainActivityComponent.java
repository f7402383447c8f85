/*
 * Builds and injects the main screen's dependency graph. The constructor wraps the activity,
 * creates four tab fragments from HomeViewModelModule and assembles the pager adapter from them;
 * it then builds a wallpaper chain in which the page stores feed the photo use case, that feeds
 * the repository, and the repository feeds the state stream, and finally the main view model
 * factory consuming several of these. inject fills eight activity fields, mixing providers built
 * here with the app component's shared providers and two objects constructed fresh on each call.
 */
package app.di;

import art.splashy.splashy.features.views.main.views.MainActivity;
import favorites.FavoritesStore;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.user.AlbumRepository;
import app.user.ScreenProvider;
import app.user.WallpaperModuleFactory;
import app.di4.AppDependencies;
import app.favourites.FavouritesFragment;
import app.feed.FeedFragment;
import app.billing2.PaymentModuleFactory;
import home.HomeViewModelModule;
import factory.HomeViewModelFactory;
import javax.inject.Provider;
import mainui.MainViewModelFactory;
import app.wallpaper2.FavoritesPageStore;
import app.wallpaper2.GetWallpaperPhotosUseCase;
import app.wallpaper2.SplashyPageStore;
import albums.AlbumSyncDependencies;
import app.di3.ProviderFactory;
import app.wallpaper.WallpaperRepositoryFactory;
import app.review.PreferencesHolder;
import app.review.ReviewFlow;
import app.settings.helpers.SplashySettingsHelper;
import settings2.SettingsFragment;
import views.main.listeners.SourcesParentFragment;
import app.pager.TabsPagerAdapter;
import unlock.UnlockedPhotoSource;
import sources.UnsplashServiceHolder;
import app.settings2.UserProvider;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperPhotoRepository;
import app.wallpaper4.WallpaperStateStream;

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

  public Provider<AlbumSyncDependencies> photoSources;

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
    // Gives the activity the app component's injector map rather than anything built in this
    // component.
    instance.androidInjector = appComponent.injectorMap();
    instance.pagerAdapter = tabsPagerAdapter.get();
    instance.viewModelFactory = mainViewModelFactory.get();
    instance.sharedPreferencesHelper = appComponent.sessionStore.get();
    // ReviewFlow here and FavoritesStore below are created with new on every inject, so injecting
    // the activity again replaces them with fresh instances.
    instance.reviewFlow = new ReviewFlow(appComponent.analytics.get());
    instance.rxBus = appComponent.rxBus.get();
    instance.disposables = SingletonProvider.provideBus(appComponent.appModule);
    instance.favoritesStore = new FavoritesStore(appComponent.sessionStore.get(), appComponent.settingsRepository.get(), appComponent.httpClient.get());
  }

  public MainActivityComponent(AppComponent appComponent,
      HomeViewModelModule homeViewModelModule, MainActivity arg,
      ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    // Wraps the activity itself so the pager adapter below can receive it as a dependency.
    this.activityProvider = InstanceFactory.create(arg);
    // The four fragment providers come from the same module with distinct integers, and
    // DoubleCheck makes each fragment a single instance for this component's lifetime.
    this.feedFragment = DoubleCheck.provider(new factory.ProviderFactory(homeViewModelModule,1));
   this.sourcesParentFragment= DoubleCheck.provider(new factory.ProviderFactory(homeViewModelModule,3));
    this.favouritesFragment = DoubleCheck.provider(new factory.ProviderFactory(homeViewModelModule,0));
    this.settingsFragment = DoubleCheck.provider(new factory.ProviderFactory(homeViewModelModule,2));
    // Depends on activityProvider and all four fragment providers, so it must stay after them; the
    // fragments are passed in the order feed, sources, favourites, settings.
    this.tabsPagerAdapter = DoubleCheck.provider(new ScreenProvider(
        homeViewModelModule, activityProvider, feedFragment, sourcesParentFragment, favouritesFragment,
        settingsFragment));
    // Read by appDependencies, getWallpaperPhotosUseCase and mainViewModelFactory, so it is
    // assigned before any of them.
    this.userProvider = ProviderFactory.ofUserUseCase(appComponent.promoCodeRepository);
    // Unlike the login, source preview and history components, appDependencies here takes this
    // albumRepository as its last argument instead of appComponent.photoUseCase.
    this.albumRepository =
            new ProviderFactory(
                appComponent.historyDao, 2);
    this.appDependencies = WallpaperModuleFactory.create(
        appComponent.context,
        appComponent.firebaseSettingsRepository,
        appComponent.sessionStore,
        userProvider,
        albumRepository);
    // settingsHelper is read by both photoSources and splashyPageStore, so it must be assigned
    // before either of them.
    this.settingsHelper =
            new PaymentModuleFactory(
                appComponent.firebaseSettingsRepository, appComponent.sessionStore, 2);
    this.photoSources =
            new app.di2.ProviderFactory(
                appComponent.albumApi, appComponent.historyDao, settingsHelper, 5);
    this.preferencesHolder =
            new ProviderFactory(
                appComponent.sessionStore, 11);
    this.updateWallpaperPrefsUseCase = ProviderFactory.ofPreferences(appComponent.sessionStore);
    this.splashyPageStore =
            new app.di2.ProviderFactory(
                appComponent.albumApi,
                settingsHelper,
                appComponent.sessionStore,
                9);
    this.favoritesPageStore =
            new app.ads.ProviderFactory(
                appComponent.settingsRepository, appComponent.sessionStore, 2);
    this.unlockedPhotoSource = ProviderFactory.ofRxUseCase(appComponent.userRepository);
    this.unsplashServiceHolder =
            new ProviderFactory(
                appComponent.settingsDao, 13);
    // Combines both page stores, the user provider, the unlocked photo source and the Unsplash
    // holder; all of these fields must already be set, or the factory would receive null
    // providers.
    this.getWallpaperPhotosUseCase =
        app.wallpaper2.WallpaperModuleFactory.create(
            appComponent.sessionStore,
            splashyPageStore,
            favoritesPageStore,
            appComponent.remoteConfigRepository,
            userProvider,
            unlockedPhotoSource,
            unsplashServiceHolder);
    // Layered on the preferences use case and the photo use case; wallpaperStateStream then wraps
    // this repository together with the event bus and session store.
    this.wallpaperPhotoRepository =
        new WallpaperRepositoryFactory(
            appComponent.sessionStore,
            updateWallpaperPrefsUseCase,
            appComponent.remoteConfigRepository,
            getWallpaperPhotosUseCase,
            1);
    this.wallpaperStateStream =
            new app.di2.ProviderFactory(
                wallpaperPhotoRepository,
                appComponent.rxBus,
                appComponent.sessionStore,
                12);
    // Built last and memoized with DoubleCheck, so the activity always gets the same view model
    // factory from this component; the providers feeding it are not wrapped with DoubleCheck in
    // this class.
    this.mainViewModelFactory =
        DoubleCheck.provider(
                new HomeViewModelFactory(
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
