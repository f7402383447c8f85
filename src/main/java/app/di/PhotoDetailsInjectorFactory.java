/*
 * Turns each PhotoDetailsActivity into its own PhotoDetailsComponent with a fresh
 * PhotoDetailsModule, so no module state carries over between activities; requireNonNull makes a
 * null activity fail before the component is constructed.
 */
package app.di;

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;
import dagger.android.AndroidInjector;
import app.photodetails.di.PhotoDetailsModule;

import java.util.Objects;

public final class PhotoDetailsInjectorFactory implements AndroidInjector.Factory<PhotoDetailsActivity> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<PhotoDetailsActivity> create(PhotoDetailsActivity arg) {
    Objects.requireNonNull(arg);
    return new app.di.PhotoDetailsComponent(appComponent, new PhotoDetailsModule(), arg, null);
  }

  public PhotoDetailsInjectorFactory(AppComponent appComponent, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
