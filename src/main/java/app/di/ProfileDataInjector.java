/*
 * Injector for a ScreenSelectionDialogFragment whose inject sets no fields. It casts the object,
 * reads the component's session store, then requires the fragment to be non-null.
 */
package app.di;

import app.dialog.ScreenSelectionDialogFragment;
import app.security.EncryptedPrefsStore;
import injector.AndroidInjector;

import java.util.Objects;

public final class ProfileDataInjector implements AndroidInjector {
    public final AppComponent component;

    public ProfileDataInjector(AppComponent component, ScreenSelectionDialogFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object o) {
        ScreenSelectionDialogFragment fragment = (ScreenSelectionDialogFragment) o;
        EncryptedPrefsStore sharedPreferencesHelper = component.sessionStore.get();
        Objects.requireNonNull(fragment);
    }
}
