/*
 * Each get returns a new ShortcutActivityInjectorFactory made from the component's self reference,
 * with a null module argument.
 */
package app.di;

import inject.Provider;

public class ComponentProviderD implements Provider<Object> {

  public final AppComponent component;

  public ComponentProviderD(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ShortcutActivityInjectorFactory(this.component.self, (EmptyModule) null);
  }
}
