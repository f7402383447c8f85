/*
 * Creates a SettingsActivityInjector for each SettingsFragment, with a fresh SettingsModule. Other
 * types fail the cast and null fails requireNonNull.
 */
package app.di;

import settings2.SettingsFragment;
import injection.SettingsModule;
import injector.AndroidInjector;

import java.util.Objects;

public final class SettingsActivityFactory implements AndroidInjector.Factory {
   public final AppComponent component;

   public SettingsActivityFactory(AppComponent component, EmptyModule module) {
      this.component = component;
   }

   @Override
   public AndroidInjector create(Object instance) {
      SettingsFragment fragment = (SettingsFragment) instance;
      Objects.requireNonNull(fragment);
      // The SettingsModule later sends SwitchingProvider to its settings adapter branch.
      return new SettingsActivityInjector(this.component, new SettingsModule(), fragment, (EmptyModule) null);
   }
}
