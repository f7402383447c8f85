/*
 * Supplies a WelcomeScreenActivity with a view model factory and a tracking object. The factory
 * provider reads the component's session store whenever it runs and is wrapped in DoubleCheck.
 * inject sets the factory first, then builds the tracking object over the notification use case.
 */
package app.di;

import art.splashy.splashy.features.views.welcome.views.WelcomeScreenActivity;

import injection.Injector;

import welcometracking.WelcomeTracking;

import javax.inject.Provider;

import internal.DoubleCheck;

import app.security.EncryptedPrefsStore;

import welcomefactory.WelcomeViewModelFactory;

import welcomemodule.WelcomeModule;

public final class WelcomeSubcomponentInjector implements Injector {
    public final AppComponent component;
    public Provider<WelcomeViewModelFactory> presenterProvider;

    public WelcomeSubcomponentInjector(AppComponent component, WelcomeModule module, WelcomeScreenActivity instance, ConstructorMarker marker) {
        this.component = component;
        Provider<EncryptedPrefsStore> sessionStore = component.sessionStore;
        // The lambda captures the session-store provider rather than a store, so the store is
        // fetched only when a factory is built.
        Provider viewModelFactory = () -> new WelcomeViewModelFactory(sessionStore.get());
        this.presenterProvider = !(viewModelFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewModelFactory) : viewModelFactory;
    }

    @Override
    public void inject(Object instance) {
        WelcomeScreenActivity activity = (WelcomeScreenActivity) instance;
        injectViewModel(activity);
        injectIntentDispatcher(activity);
    }

    private void injectIntentDispatcher(WelcomeScreenActivity instance) {
        EncryptedPrefsStore sessionStore = this.component.sessionStore.get();
        // A new WelcomeTracking is made on every inject, unlike the factory, which goes through
        // the DoubleCheck wrapper.
        instance.tracking = new WelcomeTracking(this.component.notificationUseCase.get());
    }

    private void injectViewModel(WelcomeScreenActivity instance) {
        instance.factory = this.presenterProvider.get();
    }
}
