/*
 * Creates the injector for a PurchaseSuccessfulActivity, pairing the component with a new
 * SourcesModule. The cast rejects other types and requireNonNull rejects null.
 */
package app.di;

import art.splashy.splashy.features.views.purchase_successful.views.PurchaseSuccessfulActivity;
import app.sources.SourcesModule;
import injector.AndroidInjector;

import java.util.Objects;

public final class PurchaseSuccessfulActivityFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public PurchaseSuccessfulActivityFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        PurchaseSuccessfulActivity activity = (PurchaseSuccessfulActivity) instance;
        Objects.requireNonNull(activity);
        // This SourcesModule is what later routes SwitchingProvider to its sources view model
        // branch.
        return new PurchaseSuccessfulActivityInjector(this.component, new SourcesModule(), activity, (EmptyModule) null);
    }
}
