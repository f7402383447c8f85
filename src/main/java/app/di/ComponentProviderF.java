/*
 * Each get returns a new FeatureComponentFactory made from the component's self reference, with a
 * null module argument.
 */
package app.di;

import inject.Provider;

public class ComponentProviderF implements Provider<Object> {
    public ComponentProviderF(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FeatureComponentFactory(this.component.self, (EmptyModule) null);
    }

    public final AppComponent component;
}
