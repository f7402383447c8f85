package app.di;

import account.UserUseCase;

import app.di4.AppDependencies;

import app.feed.FeedFragment;

import feedmodel.FeedViewModel;

import feedmodule.FeedModule;

import injection.Injector;

import provision.InstanceProvider;

import scoping.CachingProvider;
import scoping.InstanceHolder;

import app.factory2.ScreenProviderFactory;

import session.SessionUseCase;

import shared.UseCaseProvider;

import app.user.WallpaperModuleFactory;

/**
 * Builds the providers for FeedFragment once per injector. inject() then fills only the fragment's
 * viewModel.
 */
public final class MainInjector implements Injector {
    public final AppComponent component;
    public InstanceProvider<AppDependencies> imageLoaderProvider;
    public InstanceProvider<SessionUseCase> preferencesProvider;
    public InstanceProvider<FeedFragment> presenterProvider;
    public InstanceProvider<UserUseCase> repositoryProvider;
    public InstanceProvider<FeedViewModel> viewModelProvider;

    public MainInjector(AppComponent component, FeedModule module, FeedFragment fragment, ConstructorMarker marker) {
        this.component = component;
        // The fragment passed to the constructor is handed out as-is to ScreenProviderFactory.
        this.presenterProvider = new InstanceHolder<>(fragment);
        // The same user use case provider goes to both WallpaperModuleFactory and
        // ScreenProviderFactory.
        UseCaseProvider userUseCaseProvider = (UseCaseProvider) (this.repositoryProvider = UseCaseProvider.ofUserUseCase(component.promoCodeRepository));
        this.imageLoaderProvider = WallpaperModuleFactory.create(component.context, component.photoApi, component.sessionStore, userUseCaseProvider, component.photoUseCase);
        UseCaseProvider sessionUseCaseProvider = (UseCaseProvider) (this.preferencesProvider = UseCaseProvider.ofSessionUseCase(component.userRepository));
        InstanceProvider screenProviderFactory = new ScreenProviderFactory(module, presenterProvider, component.rxBus, imageLoaderProvider, component.premiumUseCase, repositoryProvider, sessionUseCaseProvider);
        Object unset = CachingProvider.UNSET;
        // The factory is wrapped only if it is not already a CachingProvider, so it is never
        // wrapped twice.
        this.viewModelProvider = !(screenProviderFactory instanceof CachingProvider) ? new CachingProvider<>(screenProviderFactory) : screenProviderFactory;
    }

    @Override
    public void inject(Object instance) {
        ((FeedFragment) instance).viewModel = this.viewModelProvider.get();
    }
}
