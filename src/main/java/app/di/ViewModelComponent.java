/*
 * Injects a HistoryFragment with a view model factory assembled from ten inputs. The constructor
 * wraps the fragment as a provider, builds the user provider and app dependencies as the login and
 * source preview components do, adds the unlocked photo source and a history repository over the
 * app component's preferences provider, then passes these with several app-wide providers to
 * BaseGridViewModelProvider. DoubleCheck around that provider means the factory is built on the
 * first inject and reused afterwards.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.db.dao.PhotoDao;
import app.user.WallpaperModuleFactory;
import app.di4.AppDependencies;
import factories.BaseGridViewModelProvider;
import factories.HistoryFragmentModule;
import app.history2.HistoryFragment;
import app.domain.history.HistoryRepository;
import javax.inject.Provider;
import app.premium.factory.PremiumViewModelFactory;
import app.di3.ProviderFactory;
import unlock.UnlockedPhotoSource;
import app.settings2.UserProvider;

public final class ViewModelComponent implements AndroidInjector<HistoryFragment> {

  public final AppComponent appComponent;

  public Provider<HistoryFragment> targetProvider;

  public Provider<UserProvider> userProvider;

  public Provider<AppDependencies> appDependencies;

  public Provider<UnlockedPhotoSource> unlockedPhotoSource;

  public Provider<HistoryRepository> historyRepository;

  public Provider<PremiumViewModelFactory> premiumViewModelFactory;

  @Override
  public void inject(HistoryFragment instance) {
    instance.factory = premiumViewModelFactory.get();
  }

  public ViewModelComponent(AppComponent appComponent,
      HistoryFragmentModule historyFragmentModule, HistoryFragment arg,
      ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    this.targetProvider = InstanceFactory.create(arg);
    this.userProvider = ProviderFactory.ofUserUseCase(appComponent.promoCodeRepository);
    this.appDependencies = WallpaperModuleFactory.create(
        appComponent.context,
        appComponent.firebaseSettingsRepository,
        appComponent.sessionStore,
        userProvider,
        appComponent.photoUseCase);
    this.unlockedPhotoSource = ProviderFactory.ofRxUseCase(appComponent.userRepository);
    // The app component's preferences field is typed as a PhotoDao provider; it is read into a
    // local only to build the history repository.
    Provider<PhotoDao> preferencesProvider = appComponent.preferences;
    this.historyRepository = new ProviderFactory(preferencesProvider, 9);
    // Must follow every assignment above, since it reads targetProvider, appDependencies,
    // userProvider, unlockedPhotoSource and historyRepository.
    this.premiumViewModelFactory =
        DoubleCheck.provider(
            new BaseGridViewModelProvider(
                historyFragmentModule,
                targetProvider,
                appComponent.rxBus,
                appDependencies,
                appComponent.cacheUseCase,
                userProvider,
                unlockedPhotoSource,
                historyRepository,
                appComponent.viewModelFactory,
                appComponent.viewModelFactoryNoArgs));
  }
}
