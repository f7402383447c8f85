/*
 * Provides a MainActivityInjectorFactory on demand, constructing a new one from appComponent.self
 * on each get call; the returned factory then builds one MainActivityComponent per activity.
 */
package app.di;

import art.splashy.splashy.features.views.main.views.MainActivity;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

public class MainActivityInjectorFactoryProvider implements Provider<AndroidInjector.Factory<MainActivity>> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector.Factory<MainActivity> get() {
    return new MainActivityInjectorFactory(appComponent.self, null);
  }

  public MainActivityInjectorFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
