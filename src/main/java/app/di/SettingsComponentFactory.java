/*
 * Builds the injector for a SignOutDialogFragment. create casts and null-checks the given object,
 * then returns a DialogInjector holding the app component.
 */
package app.di;

import app.dialog.SignOutDialogFragment;

import java.util.Objects;

public final class SettingsComponentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SettingsComponentFactory(AppComponent appComponent, AppModule appModule) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // A wrong type throws ClassCastException. A null passes the cast and is rejected by
        // requireNonNull.
        SignOutDialogFragment signOutDialogFragment = (SignOutDialogFragment) instance;
        Objects.requireNonNull(signOutDialogFragment);
        return new DialogInjector(appComponent, signOutDialogFragment);
    }
}
