package app.di;

import art.splashy.splashy.features.views.welcome.views.WelcomeScreenActivity;

import injection.Injector;

import navigation.IntentDispatcher;

import provision.InstanceProvider;

import scoping.CachingProvider;

import app.security.EncryptedPrefsStore;

import welcomemodel.WelcomeViewModel;

import welcomemodule.WelcomeModule;

/**
 * The view model provider is built once per injector. inject() sets the view model first, then the
 * intent dispatcher.
 */
public final class WelcomeSubcomponentInjector implements Injector {
    public final AppComponent component;
    public InstanceProvider<WelcomeViewModel> presenterProvider;

    public WelcomeSubcomponentInjector(AppComponent component, WelcomeModule module, WelcomeScreenActivity instance, ConstructorMarker marker) {
        this.component = component;
        InstanceProvider<EncryptedPrefsStore> sessionStore = component.sessionStore;
        InstanceProvider viewModelFactory = new WelcomeViewModelFactory(module, sessionStore);
        Object unset = CachingProvider.UNSET;
        // The factory is wrapped only if it is not already a CachingProvider, so it is never
        // wrapped twice.
        this.presenterProvider = !(viewModelFactory instanceof CachingProvider) ? new CachingProvider<>(viewModelFactory) : viewModelFactory;
    }

    @Override
    public void inject(Object instance) {
        WelcomeScreenActivity activity = (WelcomeScreenActivity) instance;
        injectViewModel(activity);
        injectIntentDispatcher(activity);
    }

    /**
     * Each call creates a new IntentDispatcher from the component's notification use case.
     */
    private void injectIntentDispatcher(WelcomeScreenActivity instance) {
        EncryptedPrefsStore sessionStore = this.component.sessionStore.get();
        instance.intentDispatcher = new IntentDispatcher(this.component.notificationUseCase.get());
    }

    private void injectViewModel(WelcomeScreenActivity instance) {
        instance.viewModel = this.presenterProvider.get();
    }
}
