/*
 * Each get returns a new DetailsInjectorFactory made from the component's self reference, with a
 * null module argument.
 */
package app.di;

import inject.Provider;

public class ComponentProviderG implements Provider<Object> {
   public ComponentProviderG(AppComponent component) {
      this.component = component;
   }

   @Override
   public Object get() {
      return new DetailsInjectorFactory(this.component.self, (EmptyModule) null);
   }

   public final AppComponent component;
}
