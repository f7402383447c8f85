/*
 * Builds a LiveWallpaperActivityComponent for each LiveWallpaperForExistingUsersActivity it is
 * asked to inject, pairing the shared app component with a newly created
 * LiveWallpaperActivityModule.
 */
package app.di;

import art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views.LiveWallpaperForExistingUsersActivity;
import dagger.android.AndroidInjector;
import tutorialmodule.LiveWallpaperActivityModule;

import java.util.Objects;

public final class LiveWallpaperActivityInjectorFactory implements AndroidInjector.Factory<LiveWallpaperForExistingUsersActivity> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<LiveWallpaperForExistingUsersActivity> create(
      LiveWallpaperForExistingUsersActivity arg) {
    // Rejects a null activity with a NullPointerException before any module or component is built.
    Objects.requireNonNull(arg);
    return new app.di.LiveWallpaperActivityComponent(appComponent, new LiveWallpaperActivityModule(), arg, null);
  }

  public LiveWallpaperActivityInjectorFactory(AppComponent appComponent,
      ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
