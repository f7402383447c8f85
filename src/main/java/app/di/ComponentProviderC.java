package app.di;

import inject.Provider;

/**
 * Returns a new ZenlaVanActivityFactory bound to the component on every call.
 */
public class ComponentProviderC implements Provider<Object> {

  public final AppComponent component;

  public ComponentProviderC(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ZenlaVanActivityFactory(this.component.self, (EmptyModule) null);
  }
}
