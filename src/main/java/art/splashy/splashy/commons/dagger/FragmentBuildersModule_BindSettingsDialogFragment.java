/*
 * Registers SettingsDialogFragment with the fragment injector map: the @Binds method keys the
 * nested subcomponent's Builder by the fragment class, and DaggerAppComponent serves that key
 * through an unscoped provider of SettingsDialogFragmentSubcomponentBuilder.
 */
package art.splashy.splashy.commons.dagger;

import androidx.fragment.app.Fragment;

import art.splashy.splashy.features.settings.views.SettingsDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_BindSettingsDialogFragment.SettingsDialogFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_BindSettingsDialogFragment {
  /**
   * The private constructor and abstract methods mean this class only declares bindings and is
   * never instantiated.
   */
  private FragmentBuildersModule_BindSettingsDialogFragment() {
  }

  @Binds
  @IntoMap
  @FragmentKey(SettingsDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(

      SettingsDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsDialogFragmentSubcomponent extends AndroidInjector<SettingsDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsDialogFragment> {
    }
  }
}
