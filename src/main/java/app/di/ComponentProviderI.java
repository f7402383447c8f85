/*
 * Each get returns a new ViewModelInjectorFactory made from the component's self reference, with a
 * null module argument.
 */
package app.di;

import inject.Provider;

public class ComponentProviderI implements Provider<Object> {
   public ComponentProviderI(AppComponent component) {
      this.component = component;
   }

   @Override
   public Object get() {
      return new ViewModelInjectorFactory(this.component.self, (EmptyModule) null);
   }

   public final AppComponent component;
}
