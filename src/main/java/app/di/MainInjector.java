/*
 * Builds the provider graph that yields a FeedFragment's view model factory. The constructor wraps
 * the fragment itself as a provider and derives user and rx use-case providers from component
 * repositories. It also builds a wallpaper-module provider and feeds all of these into a
 * ScreenProviderFactory. inject then assigns that factory's product to the fragment.
 */
package app.di;

import app.settings2.UserProvider;

import app.di4.AppDependencies;

import app.feed.FeedFragment;

import app.photogrid.GridViewModelFactory;

import feedmodule.FeedModule;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

import internal.DoubleCheck;
import internal.InstanceFactory;

import app.factory2.ScreenProviderFactory;

import unlock.UnlockedPhotoSource;

import app.di3.ProviderFactory;

import app.user.WallpaperModuleFactory;

public final class MainInjector implements AndroidInjector {
    public final AppComponent component;
    public Provider<AppDependencies> imageLoaderProvider;
    public Provider<UnlockedPhotoSource> preferencesProvider;
    public Provider<FeedFragment> presenterProvider;
    public Provider<UserProvider> repositoryProvider;
    public Provider<GridViewModelFactory> viewModelProvider;

    public MainInjector(AppComponent component, FeedModule module, FeedFragment fragment, ConstructorMarker marker) {
        this.component = component;
        this.presenterProvider = new InstanceFactory<>(fragment);
        // The assignment expression makes userUseCaseProvider and repositoryProvider the same
        // object. It has to exist before the ScreenProviderFactory that takes it is built.
        ProviderFactory userUseCaseProvider = (ProviderFactory) (this.repositoryProvider = ProviderFactory.ofUserUseCase(component.promoCodeRepository));
        this.imageLoaderProvider = WallpaperModuleFactory.create(component.context, component.firebaseSettingsRepository, component.sessionStore, userUseCaseProvider, component.photoUseCase);
        // Likewise, preferencesProvider and sessionUseCaseProvider are one object.
        ProviderFactory sessionUseCaseProvider = (ProviderFactory) (this.preferencesProvider = ProviderFactory.ofRxUseCase(component.userRepository));
        Provider screenProviderFactory = new ScreenProviderFactory(module, presenterProvider, component.rxBus, imageLoaderProvider, component.premiumUseCase, repositoryProvider, sessionUseCaseProvider);
        // Wrapping only when the factory is not already a DoubleCheck avoids a double wrap. inject
        // reads through this wrapper.
        this.viewModelProvider = !(screenProviderFactory instanceof DoubleCheck) ? new DoubleCheck<>(screenProviderFactory) : screenProviderFactory;
    }

    @Override
    public void inject(Object instance) {
        ((FeedFragment) instance).factory = this.viewModelProvider.get();
    }
}
