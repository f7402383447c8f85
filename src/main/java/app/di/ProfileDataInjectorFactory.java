/*
 * Creates a ProfileDataInjector for each ScreenSelectionDialogFragment. The cast rejects other
 * types and requireNonNull rejects null before the injector is built.
 */
package app.di;

import app.dialog.ScreenSelectionDialogFragment;
import injector.AndroidInjector;

import java.util.Objects;

public final class ProfileDataInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfileDataInjectorFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ScreenSelectionDialogFragment fragment = (ScreenSelectionDialogFragment) instance;
        Objects.requireNonNull(fragment);
        // Unlike most factories here, no module is created; the injector takes just the component
        // and the fragment.
        return new ProfileDataInjector(this.component, fragment);
    }
}
