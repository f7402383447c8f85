/*
 * Gives a PurchaseSuccessfulActivity its view model factory. Building SwitchingProvider with a
 * SourcesModule sets id 2. Its get then builds a SourcesViewModelFactory from the component's rx
 * bus with new live data and a new disposable set. That provider is wrapped in DoubleCheck before
 * inject reads it.
 */
package app.di;

import art.splashy.splashy.features.views.purchase_successful.views.PurchaseSuccessfulActivity;
import app.sources.SourcesModule;
import javax.inject.Provider;
import injector.AndroidInjector;
import internal.DoubleCheck;
import views.sources.factory.SourcesViewModelFactory;

public final class PurchaseSuccessfulActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public Provider<SourcesViewModelFactory> factory;

    public PurchaseSuccessfulActivityInjector(AppComponent component, SourcesModule module, PurchaseSuccessfulActivity activity, final EmptyModule emptyModule) {
        this.component = component;
        Object provider = new SwitchingProvider(module, component.rxBus);
        if (!(provider instanceof DoubleCheck)) {
            provider = new DoubleCheck((Provider) provider);
        }

        this.factory = (Provider) provider;
    }


    @Override
    public void inject(Object o) {
        ((PurchaseSuccessfulActivity) o).viewModelFactory = this.factory.get();
    }
}
