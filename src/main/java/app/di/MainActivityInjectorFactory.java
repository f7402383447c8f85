/*
 * Creates a MainActivityComponent for each MainActivity, giving it a new HomeViewModelModule and
 * the shared app component; a null activity is rejected with a NullPointerException before
 * anything is built.
 */
package app.di;

import art.splashy.splashy.features.views.main.views.MainActivity;
import dagger.android.AndroidInjector;
import home.HomeViewModelModule;

import java.util.Objects;

public final class MainActivityInjectorFactory implements AndroidInjector.Factory<MainActivity> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<MainActivity> create(MainActivity arg) {
    Objects.requireNonNull(arg);
    return new app.di.MainActivityComponent(appComponent, new HomeViewModelModule(), arg, null);
  }

  public MainActivityInjectorFactory(AppComponent appComponent, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
