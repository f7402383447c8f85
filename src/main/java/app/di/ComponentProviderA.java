/*
 * Each get returns a new PurchaseErrorSubcomponentBuilder made from the component's self
 * reference, with a null module argument.
 */
package app.di;

import inject.Provider;

public class ComponentProviderA implements Provider<Object> {

  public final AppComponent component;

  public ComponentProviderA(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new PurchaseErrorSubcomponentBuilder(this.component.self, (EmptyModule) null);
  }
}
