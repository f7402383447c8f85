/*
 * Fills a SettingsFragment with its adapter, layout manager, view model factory and session store.
 * The constructor builds a user provider, then app dependencies on top of it, and shares those app
 * dependencies between the adapter and the view model factory. It makes three providers, each
 * wrapped in DoubleCheck. A SwitchingProvider given a SettingsModule builds a SettingsAdapter, and
 * a FeatureProvider fed the fragment supplies the layout manager. A DependencyProvider takes the
 * rx bus, session store and photo use case. inject reads all four values in that order.
 */
package app.di;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.di3.ProviderFactory;
import app.di4.AppDependencies;
import app.settings.SettingsAdapter;
import app.factory.ViewModelFactory;
import app.user.WallpaperModuleFactory;
import app.settings2.UserProvider;
import javax.inject.Provider;
import injection.DependencyProvider;
import injection.SettingsModule;
import injector.AndroidInjector;
import internal.DoubleCheck;
import internal.InstanceFactory;
import settings2.SettingsFragment;

public final class SettingsActivityInjector implements AndroidInjector {
   public final AppComponent component;
   public Provider<UserProvider> userProvider;
   public Provider<AppDependencies> appDependencies;
   public Provider<SettingsAdapter> settingsAdapter;
   public Provider<SettingsFragment> fragmentProvider;
   public Provider<LinearLayoutManager> linearLayoutManager;
   public Provider<ViewModelFactory> viewModelFactory;

   public SettingsActivityInjector(AppComponent component, SettingsModule module, SettingsFragment fragment, EmptyModule emptyModule) {
      this.component = component;
      ProviderFactory userProviderFactory = ProviderFactory.ofUserUseCase(component.promoCodeRepository);
      this.userProvider = userProviderFactory;
      WallpaperModuleFactory appDependenciesFactory = WallpaperModuleFactory.create(component.context, component.firebaseSettingsRepository, component.sessionStore, userProviderFactory, component.photoUseCase);
      this.appDependencies = appDependenciesFactory;
      // A SettingsModule gives SwitchingProvider id 3, so its get returns a SettingsAdapter with
      // an empty cell list and the flag false.
      Object provider = new SwitchingProvider(module, appDependenciesFactory);
      if (!(provider instanceof DoubleCheck)) {
         provider = new DoubleCheck((Provider) provider);
      }

      this.settingsAdapter = (Provider) provider;
      // The fragment provider is needed only by the layout manager provider below.
      InstanceFactory<SettingsFragment> fragmentFactory = new InstanceFactory<>(fragment);
      this.fragmentProvider = fragmentFactory;
      provider = new FeatureProvider(module, fragmentFactory);
      if (!(provider instanceof DoubleCheck)) {
         provider = new DoubleCheck((Provider) provider);
      }

      this.linearLayoutManager = (Provider) provider;
      provider = new DependencyProvider(module, component.rxBus, this.appDependencies, component.sessionStore, component.photoUseCase);
      if (!(provider instanceof DoubleCheck)) {
         provider = new DoubleCheck((Provider) provider);
      }

      this.viewModelFactory = (Provider) provider;
   }

   @Override
   public void inject(Object o) {
      SettingsFragment fragment = (SettingsFragment) o;
      fragment.adapter = this.settingsAdapter.get();
      fragment.linearLayoutManager = this.linearLayoutManager.get();
      fragment.factory = this.viewModelFactory.get();
      // The session store comes straight from the component, not through a provider built in the
      // constructor.
      fragment.sharedPreferencesHelper = this.component.sessionStore.get();
   }
}
