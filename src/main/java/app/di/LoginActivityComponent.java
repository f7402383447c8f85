/*
 * Injects LoginActivity with a pager adapter and a view model factory. The constructor assembles
 * providers in dependency order: the user provider feeds both appDependencies and the view model
 * factory, the activity itself is wrapped as a provider, and everything meets in one
 * ScreenProviderFactory. The adapter and the view model factory are wrapped with DoubleCheck, so
 * one component hands out the same instance of each; the intermediate providers are not wrapped
 * with DoubleCheck in this class.
 */
package app.di;

import art.splashy.splashy.features.views.login.views.LoginActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.user.WallpaperModuleFactory;
import app.di4.AppDependencies;
import javax.inject.Provider;
import app.login.LoginViewModelFactory;
import loginmodule.LoginActivityModule;
import app.factory2.ScreenProviderFactory;
import adapters.PremiumFeaturesAdapter;
import app.di3.ProviderFactory;
import app.settings2.AnonymousUserCreator;
import app.settings2.UserProvider;

public final class LoginActivityComponent implements AndroidInjector<LoginActivity> {

  public final AppComponent appComponent;

  public Provider<PremiumFeaturesAdapter> authProvider;

  public Provider<UserProvider> userProvider;

  public Provider<AppDependencies> appDependencies;

  public Provider<AnonymousUserCreator> settingsProvider;

  public Provider<LoginActivity> activity;

  public Provider<LoginViewModelFactory> viewModelFactory;

  @Override
  public void inject(LoginActivity instance) {
    instance.premiumFeaturesViewPagerAdapter = authProvider.get();
    instance.factory = viewModelFactory.get();
    // the session store is resolved here but its value is not kept
    appComponent.sessionStore.get();
  }

  public LoginActivityComponent(AppComponent appComponent,
      LoginActivityModule loginActivityModule, LoginActivity arg,
      ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    // The adapter is built from the module and the app context alone, independent of every
    // provider assigned below.
    this.authProvider =
        DoubleCheck.provider(new SwitchingProvider(loginActivityModule, appComponent.context));
    this.userProvider = ProviderFactory.ofUserUseCase(appComponent.promoCodeRepository);
    this.appDependencies = WallpaperModuleFactory.create(
        appComponent.context,
        appComponent.firebaseSettingsRepository,
        appComponent.sessionStore,
        userProvider,
        appComponent.photoUseCase);
    this.settingsProvider =
        new app.di2.ProviderFactory(
            appComponent.context, appComponent.promoCodeRepository, appComponent.firebaseSettingsRepository, 10);
    // Exposes the activity being injected as a provider so the view model factory can depend on
    // it.
    this.activity = InstanceFactory.create(arg);
    // Must stay last because it reads userProvider, appDependencies, settingsProvider and
    // activity, which are still null until the lines above assign them.
    this.viewModelFactory =
        DoubleCheck.provider(
            new ScreenProviderFactory(
                loginActivityModule,
                appComponent.rxBus,
                appDependencies,
                settingsProvider,
                userProvider,
                activity,
                appComponent.sessionStore));
  }
}
