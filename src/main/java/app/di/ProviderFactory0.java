/*
 * Returns a new SignOutConfirmationActivityInjectorFactory on each get(), bound to the component's
 * self reference with a null marker.
 */
package app.di;

import provision.InstanceProvider;

public class ProviderFactory0 implements InstanceProvider<Object> {
    public final AppComponent component;

    public ProviderFactory0(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SignOutConfirmationActivityInjectorFactory(this.component.self, null);
    }
}
