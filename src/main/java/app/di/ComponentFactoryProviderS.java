/*
 * Supplies an AndroidInjector factory on demand: each get call constructs a new
 * SettingsSubcomponentBuilder from appComponent.self, so no two callers share an instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

public class ComponentFactoryProviderS implements Provider<AndroidInjector.Factory<?>> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector.Factory<?> get() {
    return new app.di.SettingsSubcomponentBuilder( appComponent.self, null);
  }

  public ComponentFactoryProviderS(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
