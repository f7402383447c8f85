/*
 * Each get returns a new ReceiptActivityFactory, which builds injectors for FavouritesFragment,
 * from the component's self reference.
 */
package app.di;

import inject.Provider;

public class ComponentProviderJ implements Provider<Object> {
   public ComponentProviderJ(AppComponent component) {
      this.component = component;
   }

   @Override
   public Object get() {
      return new ReceiptActivityFactory(this.component.self, (EmptyModule) null);
   }

   public final AppComponent component;
}
