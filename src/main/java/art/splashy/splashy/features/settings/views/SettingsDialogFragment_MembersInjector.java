/*
 * Fills the two injected fields of a SettingsDialogFragment from Dagger providers. The constructor
 * or create keeps the providers, and injectMembers asks each one for a value at call time. It
 * hands each value to a static setter that writes the fragment field directly, so those fields
 * must be visible within the package.
 */
package art.splashy.splashy.features.settings.views;

import art.splashy.splashy.commons.use_cases.StartBackgroundWallpaperChangerUseCase;
import art.splashy.splashy.data.persistence.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDialogFragment_MembersInjector implements MembersInjector<SettingsDialogFragment> {
  /**
   * Held rather than resolved up front, so each injectMembers call gets whatever its provider
   * returns at that moment.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<StartBackgroundWallpaperChangerUseCase> startBackgroundWallpaperChangerUseCaseProvider;

  public SettingsDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<StartBackgroundWallpaperChangerUseCase> startBackgroundWallpaperChangerUseCaseProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.startBackgroundWallpaperChangerUseCaseProvider = startBackgroundWallpaperChangerUseCaseProvider;
  }

  public static MembersInjector<SettingsDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<StartBackgroundWallpaperChangerUseCase> startBackgroundWallpaperChangerUseCaseProvider) {
    return new SettingsDialogFragment_MembersInjector(sharedPreferencesHelperProvider, startBackgroundWallpaperChangerUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingsDialogFragment instance) {
    // The helper is set before the use case, and each provider is asked once per fragment.
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectStartBackgroundWallpaperChangerUseCase(instance, startBackgroundWallpaperChangerUseCaseProvider.get());
  }

  /**
   * Public and static so a caller that already holds a helper can set the field without a
   * provider; a null argument is stored as is.
   */
  public static void injectSharedPreferencesHelper(SettingsDialogFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectStartBackgroundWallpaperChangerUseCase(SettingsDialogFragment instance,
      StartBackgroundWallpaperChangerUseCase startBackgroundWallpaperChangerUseCase) {
    instance.startBackgroundWallpaperChangerUseCase = startBackgroundWallpaperChangerUseCase;
  }
}
