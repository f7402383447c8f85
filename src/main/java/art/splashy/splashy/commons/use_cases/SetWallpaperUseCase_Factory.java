/*
 * Builds SetWallpaperUseCase objects for a Dagger object graph from one SharedPreferencesHelper
 * dependency held behind a Provider. The graph calls create once to get a factory, then get
 * whenever it needs a use case. newSetWallpaperUseCase builds one directly from a helper the
 * caller already holds.
 */
package art.splashy.splashy.commons.use_cases;

import art.splashy.splashy.data.persistence.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetWallpaperUseCase_Factory implements Factory<SetWallpaperUseCase> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public SetWallpaperUseCase_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public SetWallpaperUseCase get() {
    // Delegates to the static path, so construction through the factory and through
    // provideInstance stays identical.
    return provideInstance(sharedPreferencesHelperProvider);
  }

  public static SetWallpaperUseCase provideInstance(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    // Every call constructs a new use case; the helper is resolved at this point, and whether it
    // is shared depends on the provider passed in.
    return new SetWallpaperUseCase(sharedPreferencesHelperProvider.get());
  }

  public static SetWallpaperUseCase_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new SetWallpaperUseCase_Factory(sharedPreferencesHelperProvider);
  }

  public static SetWallpaperUseCase newSetWallpaperUseCase(
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new SetWallpaperUseCase(sharedPreferencesHelper);
  }
}
