/*
 * Each get returns a new LiveWallpaperActivityInjectorFactory made from the component's self
 * reference, with a null module argument.
 */
package app.di;

import inject.Provider;

public class ComponentProviderB implements Provider<Object> {

  public final AppComponent component;

  public ComponentProviderB(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LiveWallpaperActivityInjectorFactory(this.component.self, (EmptyModule) null);
  }
}
