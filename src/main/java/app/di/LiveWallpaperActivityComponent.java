/*
 * Injects the live wallpaper activity for existing users with its view model factory. The
 * constructor builds one provider from the per-activity module and three app-wide providers (event
 * bus, second bus and session store), wrapped in DoubleCheck so the factory is created on the
 * first inject and reused for every later injection through this component.
 */
package app.di;

import art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views.LiveWallpaperForExistingUsersActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import viewmodel2.GridViewModelFactory;
import tutorial.LiveWallpaperViewModelFactory_Factory;
import tutorialmodule.LiveWallpaperActivityModule;

public final class LiveWallpaperActivityComponent implements AndroidInjector<LiveWallpaperForExistingUsersActivity> {

  public final AppComponent appComponent;

  public Provider<GridViewModelFactory> viewModelProvider;

  @Override
  public void inject(LiveWallpaperForExistingUsersActivity instance) {
    // The first call here triggers construction of the factory; later calls return the cached
    // instance.
    instance.factory = viewModelProvider.get();
  }

  public LiveWallpaperActivityComponent(AppComponent appComponent,
      LiveWallpaperActivityModule liveWallpaperActivityModule,
      LiveWallpaperForExistingUsersActivity arg, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    this.viewModelProvider =
        DoubleCheck.provider(
            new LiveWallpaperViewModelFactory_Factory(
                liveWallpaperActivityModule,
                appComponent.rxBus,
                appComponent.eventBus,
                appComponent.sessionStore));
  }
}
