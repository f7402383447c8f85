/*
 * Creates a WelcomeSubcomponentInjector for each WelcomeScreenActivity, each with a fresh
 * WelcomeModule and a null marker.
 */
package app.di;

import art.splashy.splashy.features.views.welcome.views.WelcomeScreenActivity;

import injection.Injector;

import welcomemodule.WelcomeModule;

import java.util.Objects;

public final class WelcomeSubcomponentBuilder implements Injector.Factory {
    public final AppComponent component;

    public WelcomeSubcomponentBuilder(AppComponent component, ConstructorMarker marker) {
        this.component = component;
    }

    @Override
    public Injector create(Object instance) {
        WelcomeScreenActivity activity = (WelcomeScreenActivity) instance;
        // The cast lets null through, so this check rejects it before the injector is built.
        Objects.requireNonNull(activity);
        return new WelcomeSubcomponentInjector(this.component, new WelcomeModule(), activity, null);
    }
}
