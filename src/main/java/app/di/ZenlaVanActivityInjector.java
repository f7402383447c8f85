/*
 * Fills four fields on a ZenlaVanActivity. Only the view model factory gets a provider built here:
 * an app.factory3 ViewModelFactory over the component's rx bus and event bus, wrapped in
 * DoubleCheck. The other three fields come from the component when inject runs.
 */
package app.di;

import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;
import app.zenlavan.ZenlaVanModule;
import app.blurpreviewfactory.ZenlaVanViewModelFactory;
import app.factory3.ViewModelFactory;
import javax.inject.Provider;
import injector.AndroidInjector;
import internal.DoubleCheck;

public final class ZenlaVanActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public Provider<ZenlaVanViewModelFactory> factory;

    public ZenlaVanActivityInjector(AppComponent component, ZenlaVanModule module, ZenlaVanActivity activity, final EmptyModule emptyModule) {
        this.component = component;
        Object provider = new ViewModelFactory(module, component.rxBus, component.eventBus);
        if (!(provider instanceof DoubleCheck)) {
            provider = new DoubleCheck((Provider) provider);
        }

        this.factory = (Provider) provider;
    }

    @Override
    public void inject(Object o) {
        ZenlaVanActivity activity = (ZenlaVanActivity) o;
        activity.factory = this.factory.get();
        // The disposables come from SingletonProvider.provideBus on the component's app module,
        // not from a provider field.
        activity.disposables = SingletonProvider.provideBus(this.component.appModule);
        activity.sharedPreferencesHelper = this.component.sessionStore.get();
        // imageHelper is set from the rx bus provider, the same one passed to the view model
        // factory.
        activity.imageHelper = this.component.rxBus.get();
    }
}
