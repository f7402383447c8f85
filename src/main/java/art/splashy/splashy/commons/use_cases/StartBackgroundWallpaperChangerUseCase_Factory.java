/*
 * Builds StartBackgroundWallpaperChangerUseCase objects for a Dagger graph, resolving their one
 * SharedPreferencesHelper dependency through a Provider stored at construction. create wraps the
 * provider in a factory whose get can be called repeatedly. provideInstance and
 * newStartBackgroundWallpaperChangerUseCase are static routes for callers holding a provider or an
 * already resolved helper.
 */
package art.splashy.splashy.commons.use_cases;

import art.splashy.splashy.data.persistence.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartBackgroundWallpaperChangerUseCase_Factory implements Factory<StartBackgroundWallpaperChangerUseCase> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public StartBackgroundWallpaperChangerUseCase_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    // Only the provider is stored; nothing is resolved until get runs, so building the factory
    // does not touch the helper.
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public StartBackgroundWallpaperChangerUseCase get() {
    return provideInstance(sharedPreferencesHelperProvider);
  }

  public static StartBackgroundWallpaperChangerUseCase provideInstance(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    // Each call yields a new use case, wired to whatever helper this provider returns at that
    // moment.
    return new StartBackgroundWallpaperChangerUseCase(sharedPreferencesHelperProvider.get());
  }

  public static StartBackgroundWallpaperChangerUseCase_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new StartBackgroundWallpaperChangerUseCase_Factory(sharedPreferencesHelperProvider);
  }

  public static StartBackgroundWallpaperChangerUseCase newStartBackgroundWallpaperChangerUseCase(
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new StartBackgroundWallpaperChangerUseCase(sharedPreferencesHelper);
  }
}
