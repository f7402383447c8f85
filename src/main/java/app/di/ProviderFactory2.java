/*
 * Returns a new wallpapers activity factory on each get(), bound to the component's self reference
 * with a null marker.
 */
package app.di;

import provision.InstanceProvider;

public class ProviderFactory2 implements InstanceProvider<Object> {
    public final AppComponent component;

    public ProviderFactory2(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ZalvoroWallpapersActivityFactory(this.component.self, null);
    }
}
