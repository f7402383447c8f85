/*
 * Adapts the provideSettingsDialogFragment method of MainActivityModule into a Factory, so the
 * graph can request SettingsDialogFragment instances. Each get calls that method on the stored
 * module and rejects a null result.
 */
package art.splashy.splashy.features.main.di;

import art.splashy.splashy.features.settings.views.SettingsDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideSettingsDialogFragmentFactory implements Factory<SettingsDialogFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideSettingsDialogFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public SettingsDialogFragment get() {
    return provideInstance(module);
  }

  public static SettingsDialogFragment provideInstance(MainActivityModule module) {
    return proxyProvideSettingsDialogFragment(module);
  }

  public static MainActivityModule_ProvideSettingsDialogFragmentFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideSettingsDialogFragmentFactory(module);
  }

  public static SettingsDialogFragment proxyProvideSettingsDialogFragment(
      MainActivityModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null. The module is asked again on every call, so whether fragments
    // are reused depends on the module method.
    return Preconditions.checkNotNull(instance.provideSettingsDialogFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
