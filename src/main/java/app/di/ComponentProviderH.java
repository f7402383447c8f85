/*
 * Each get returns a new ProfileFactory, which builds injectors for RedeemCouponBottomSheet, from
 * the component's self reference.
 */
package app.di;

import inject.Provider;

public class ComponentProviderH implements Provider<Object> {
   public ComponentProviderH(AppComponent component) {
      this.component = component;
   }

   @Override
   public Object get() {
      return new ProfileFactory(this.component.self, (EmptyModule) null);
   }

   public final AppComponent component;
}
