/*
 * Supplies an AndroidInjector factory on demand: each get call constructs a new
 * ProfileDataInjectorFactory from appComponent.self, so no two callers share an instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

public class ComponentFactoryProviderU implements Provider<AndroidInjector.Factory<?>> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector.Factory<?> get() {
    return new app.di.ProfileDataInjectorFactory( appComponent.self, null);
  }

  public ComponentFactoryProviderU(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
