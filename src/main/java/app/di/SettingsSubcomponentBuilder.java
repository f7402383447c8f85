/*
 * Creates a SettingsSubcomponentInjector for each PromotePremiumDialogFragment it is handed.
 */
package app.di;

import app.dialog.PromotePremiumDialogFragment;

import injection.Injector;

import java.util.Objects;

public final class SettingsSubcomponentBuilder implements Injector.Factory {
    public final AppComponent component;

    public SettingsSubcomponentBuilder(AppComponent component, ConstructorMarker marker) {
        this.component = component;
    }

    @Override
    public Injector create(Object instance) {
        PromotePremiumDialogFragment fragment = (PromotePremiumDialogFragment) instance;
        // A null gets through the cast above, and requireNonNull rejects it here.
        Objects.requireNonNull(fragment);
        return new SettingsSubcomponentInjector(this.component, fragment);
    }
}
