/*
 * Supplies the PhotoDetailsActivity injector factory, typed to that activity so callers need no
 * cast; each get builds a new PhotoDetailsInjectorFactory, whose create checks the activity for
 * null and opens a PhotoDetailsComponent for it.
 */
package app.di;

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

public class ComponentFactoryProviderW implements Provider<AndroidInjector.Factory<PhotoDetailsActivity>> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector.Factory<PhotoDetailsActivity> get() {
    return new app.di.PhotoDetailsInjectorFactory( appComponent.self, null);
  }

  public ComponentFactoryProviderW(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
