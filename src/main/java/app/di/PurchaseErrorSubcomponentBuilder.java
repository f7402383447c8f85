/*
 * Creates a PurchaseErrorInjector for each PurchaseErrorActivity it is given, pairing the
 * component with a fresh PurchaseErrorModule every time.
 */
package app.di;

import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;

import injection.Injector;

import app.purchaseerror.PurchaseErrorModule;

import java.util.Objects;

public final class PurchaseErrorSubcomponentBuilder implements Injector.Factory {
    public final AppComponent component;

    public PurchaseErrorSubcomponentBuilder(AppComponent component, ConstructorMarker marker) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        PurchaseErrorActivity activity = (PurchaseErrorActivity) instance;
        // A null argument passes the cast, so requireNonNull is what rejects it before an injector
        // is built.
        Objects.requireNonNull(activity);
        return new PurchaseErrorInjector(this.component, new PurchaseErrorModule(), activity);
    }
}
