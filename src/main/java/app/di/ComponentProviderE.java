/*
 * Each get returns a new SettingsActivityFactory, which builds injectors for SettingsFragment,
 * from the component's self reference.
 */
package app.di;

import inject.Provider;

public class ComponentProviderE implements Provider<Object> {
    public ComponentProviderE(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SettingsActivityFactory(this.component.self, (EmptyModule) null);
    }

    public final AppComponent component;
}
