/*
 * Creates a SignOutConfirmationActivityComponent for each SignOutConfirmationActivity, pairing the
 * shared app component with a new SignOutConfirmationActivityModule.
 */
package app.di;

import art.splashy.splashy.features.views.sign_out_confirmation.views.SignOutConfirmationActivity;
import dagger.android.AndroidInjector;
import signout.SignOutConfirmationActivityModule;

import java.util.Objects;

public final class SignOutConfirmationActivityInjectorFactory implements AndroidInjector.Factory<SignOutConfirmationActivity> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<SignOutConfirmationActivity> create(SignOutConfirmationActivity arg) {
    // A null activity stops here with a NullPointerException, so no component is built without a
    // target.
    Objects.requireNonNull(arg);
    return new app.di.SignOutConfirmationActivityComponent(appComponent, new SignOutConfirmationActivityModule(), arg, null);
  }

  public SignOutConfirmationActivityInjectorFactory(AppComponent appComponent,
      ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
