/*
 * Supplies an AndroidInjector factory on demand: each get call builds a new
 * SettingsComponentFactory from appComponent.self instead of reusing one.
 */
package app.di;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

public class ComponentFactoryProviderR implements Provider<AndroidInjector.Factory<?>> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector.Factory<?> get() {
    return new app.di.SettingsComponentFactory( appComponent.self, null);
  }

  public ComponentFactoryProviderR(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
