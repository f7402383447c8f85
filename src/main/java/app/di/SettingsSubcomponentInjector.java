/*
 * Injector for PromotePremiumDialogFragment whose inject only casts its argument. Any other type
 * throws ClassCastException, and no field is assigned.
 */
package app.di;

import app.dialog.PromotePremiumDialogFragment;

import injection.Injector;

public final class SettingsSubcomponentInjector implements Injector {
    @Override
    public void inject(Object instance) {
        PromotePremiumDialogFragment fragment = (PromotePremiumDialogFragment) instance;
    }

    public SettingsSubcomponentInjector(AppComponent component, PromotePremiumDialogFragment fragment) {
    }
}
