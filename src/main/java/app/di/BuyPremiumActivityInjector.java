/*
 * Wires the providers behind a BuyPremiumActivity and fills its fields on inject. The constructor
 * builds one user provider from the component's promo code repository. It shares that provider
 * with the app-dependencies factory, both billing use-case factories and ScreenProviderFactory, so
 * they all hold the same object. The view model factory and the features adapter providers are
 * wrapped in DoubleCheck. inject reads them, then takes the billing API and premium repository
 * values from the component. The constructor must run first, since inject reads the providers it
 * sets.
 */
package app.di;

import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;
import adapters.PremiumFeaturesAdapter;
import app.billing2.BraintreeTokenManager;
import app.di3.ProviderFactory;
import app.di4.AppDependencies;
import app.factory2.ScreenProviderFactory;
import app.premium.BuyPremiumModule;
import app.premium.BuyPremiumViewModelFactory;
import app.security.EncryptedPrefsStore;
import app.billing2.PurchaseManager;
import app.user.WallpaperModuleFactory;
import app.settings2.UserProvider;
import javax.inject.Provider;
import injector.AndroidInjector;
import internal.DoubleCheck;
import internal.InstanceFactory;

public final class BuyPremiumActivityInjector implements AndroidInjector {
   public final AppComponent component;
   public Provider<BuyPremiumActivity> activityProvider;
   public Provider<UserProvider> userProvider;
   public Provider<AppDependencies> appDependencies;
   public Provider<PurchaseManager> premiumUseCase;
   public Provider<BraintreeTokenManager> subscriptionUseCase;
   public Provider<BuyPremiumViewModelFactory> factory;
   public Provider<PremiumFeaturesAdapter> premiumFeaturesAdapter;

   public BuyPremiumActivityInjector(AppComponent component, BuyPremiumModule module, BuyPremiumActivity activity, EmptyModule emptyModule) {
      this.component = component;
      // Exposes the activity itself as a Provider so ScreenProviderFactory can receive it
      // alongside the other providers.
      this.activityProvider = new InstanceFactory<>(activity);
      ProviderFactory userProviderFactory = ProviderFactory.ofUserUseCase(component.promoCodeRepository);
      this.userProvider = userProviderFactory;
      WallpaperModuleFactory appDependenciesFactory = WallpaperModuleFactory.create(component.context, component.firebaseSettingsRepository, component.sessionStore, userProviderFactory, component.photoUseCase);
      this.appDependencies = appDependenciesFactory;
      // The two use-case providers share a class and the billing API, and differ in their second
      // argument and trailing int.
      app.di2.ProviderFactory premiumUseCaseFactory = new app.di2.ProviderFactory(component.billingApi, component.premiumRepository, this.userProvider, 2);
      this.premiumUseCase = premiumUseCaseFactory;
      app.di2.ProviderFactory subscriptionUseCaseFactory = new app.di2.ProviderFactory(component.billingApi, component.eventBus, this.userProvider, 1);
      this.subscriptionUseCase = subscriptionUseCaseFactory;
      Object provider = new ScreenProviderFactory(module, this.activityProvider, this.userProvider, component.rxBus, appDependenciesFactory, premiumUseCaseFactory, subscriptionUseCaseFactory);
      // The guard keeps a provider that is already a DoubleCheck as it is, so it is never wrapped
      // twice.
      if (!(provider instanceof DoubleCheck)) {
         provider = new DoubleCheck((Provider) provider);
      }

      this.factory = (Provider) provider;
      provider = new FeatureProvider(module, component.context);
      if (!(provider instanceof DoubleCheck)) {
         provider = new DoubleCheck((Provider) provider);
      }

      this.premiumFeaturesAdapter = (Provider) provider;
   }

   @Override
   public void inject(Object o) {
      BuyPremiumActivity activity = (BuyPremiumActivity) o;
      // Both gets go through the wrapped providers from the constructor. The billing API and
      // premium repository come straight from the component's providers.
      activity.factory = this.factory.get();
      activity.premiumFeaturesAdapter = this.premiumFeaturesAdapter.get();
      activity.billingApi = this.component.billingApi.get();
      EncryptedPrefsStore sharedPreferencesHelper = this.component.sessionStore.get();
      activity.settingsRepository = this.component.premiumRepository.get();
   }
}
