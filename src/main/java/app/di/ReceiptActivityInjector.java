/*
 * Builds the view model factory for a FavouritesFragment. The constructor derives providers and
 * feeds them all to BaseGridPresenterFactory: the fragment itself, a user provider from the promo
 * code repository, and app dependencies built on that user provider. It also passes a user manager
 * from the user repository and a feed use case that layers the rx bus and session store over a
 * remote config provider. The result is wrapped in DoubleCheck, and inject only sets the
 * fragment's factory field.
 */
package app.di;

import app.wallpaper4.WallpaperDataHolder;
import app.di3.ProviderFactory;
import app.di4.AppDependencies;
import viewmodel.FeedViewModelFactory;
import app.favourites.FavouritesFragment;
import app.sources.SourceChangeResetter;
import app.fragment.factory.BaseGridPresenterFactory;
import app.fragment.FragmentModule;
import app.user.WallpaperModuleFactory;
import app.settings2.UserProvider;
import unlock.UnlockedPhotoSource;
import javax.inject.Provider;
import injector.AndroidInjector;
import internal.DoubleCheck;
import internal.InstanceFactory;

public final class ReceiptActivityInjector implements AndroidInjector {
    public final AppComponent component;
    public Provider<FavouritesFragment> fragmentProvider;
    public Provider<UserProvider> userProvider;
    public Provider<AppDependencies> appDependencies;
    public Provider<UnlockedPhotoSource> userManager;
    public Provider<WallpaperDataHolder> remoteConfigUseCase;
    public Provider<SourceChangeResetter> feedUseCase;
    public Provider<FeedViewModelFactory> factory;

    public ReceiptActivityInjector(AppComponent component, FragmentModule module, FavouritesFragment fragment, final EmptyModule emptyModule) {
        this.component = component;
        this.fragmentProvider = new InstanceFactory<>(fragment);
        ProviderFactory userProviderFactory = ProviderFactory.ofUserUseCase(component.promoCodeRepository);
        this.userProvider = userProviderFactory;
        this.appDependencies = WallpaperModuleFactory.create(component.context, component.firebaseSettingsRepository, component.sessionStore, userProviderFactory, component.photoUseCase);
        ProviderFactory userManagerFactory = ProviderFactory.ofRxUseCase(component.userRepository);
        this.userManager = userManagerFactory;
        // The grid factory never receives this remote config provider directly; it reaches it only
        // through the feed use case built next.
        ProviderFactory remoteConfigFactory = new ProviderFactory(component.remoteConfigRepository, 15);
        this.remoteConfigUseCase = remoteConfigFactory;
        // Uses the local remote config provider, so feedUseCase wraps the same object held in
        // remoteConfigUseCase.
        app.di2.ProviderFactory feedUseCaseFactory = new app.di2.ProviderFactory(component.rxBus, component.sessionStore, remoteConfigFactory, 7);
        this.feedUseCase = feedUseCaseFactory;
        // Also takes the component's own subscription use-case factory and session store, not ones
        // built here.
        Object provider = new BaseGridPresenterFactory(module, this.fragmentProvider, component.rxBus, this.appDependencies, component.subscriptionUseCaseFactory, this.userProvider, userManagerFactory, component.sessionStore, feedUseCaseFactory);
        if (!(provider instanceof DoubleCheck)) {
            provider = new DoubleCheck((Provider) provider);
        }

        this.factory = (Provider) provider;
    }

    @Override
    public void inject(Object o) {
        ((FavouritesFragment) o).factory = this.factory.get();
    }
}
