/*
 * Creates a ZenlaVanDataInjector for each RateUsDialogFragment with no module. A wrong type fails
 * the cast and a null fragment fails requireNonNull.
 */
package app.di;

import app.dialog.RateUsDialogFragment;
import injector.AndroidInjector;

import java.util.Objects;

public final class ZenlaVanDataInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ZenlaVanDataInjectorFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        RateUsDialogFragment fragment = (RateUsDialogFragment) instance;
        Objects.requireNonNull(fragment);
        return new ZenlaVanDataInjector(this.component, fragment);
    }
}
