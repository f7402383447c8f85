/*
 * Produces one LoginActivityComponent per LoginActivity, each with its own LoginActivityModule,
 * after rejecting a null activity; the app component it holds is shared by every component it
 * creates.
 */
package app.di;

import art.splashy.splashy.features.views.login.views.LoginActivity;
import dagger.android.AndroidInjector;
import loginmodule.LoginActivityModule;

import java.util.Objects;

public final class LoginActivityInjectorFactory implements AndroidInjector.Factory<LoginActivity> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<LoginActivity> create(LoginActivity arg) {
    Objects.requireNonNull(arg);
    return new app.di.LoginActivityComponent(appComponent, new LoginActivityModule(), arg, null);
  }

  public LoginActivityInjectorFactory(AppComponent appComponent, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
