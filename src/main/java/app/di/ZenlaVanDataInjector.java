/*
 * Injects a RateUsDialogFragment by setting its sharedPreferencesHelper to the component's session
 * store value; the constructor ignores the fragment argument.
 */
package app.di;

import app.dialog.RateUsDialogFragment;
import injector.AndroidInjector;

public final class ZenlaVanDataInjector implements AndroidInjector {
    public final AppComponent component;

    public ZenlaVanDataInjector(AppComponent component, RateUsDialogFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object o) {
        ((RateUsDialogFragment) o).sharedPreferencesHelper = this.component.sessionStore.get();
    }
}
