/*
 * Returns a new WelcomeSubcomponentBuilder on each get(), bound to the component's self reference
 * with a null marker.
 */
package app.di;

import provision.InstanceProvider;

public class ProviderFactory3 implements InstanceProvider<Object> {
    public final AppComponent component;

    public ProviderFactory3(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new WelcomeSubcomponentBuilder(this.component.self, null);
    }
}
