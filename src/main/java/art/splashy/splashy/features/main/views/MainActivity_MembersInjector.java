/*
 * Fills the injectable fields of a MainActivity after the object already exists, because Android,
 * not the graph, constructs activities. Seven providers are stored, one per field; injectMembers
 * resolves each once and assigns it through a matching static inject method. The static methods
 * also let a caller set a single field from a value it already holds. Fields are written directly,
 * so they must stay visible within this package, and they stay null until injectMembers has run.
 */
package art.splashy.splashy.features.main.views;

import androidx.fragment.app.Fragment;

import art.splashy.splashy.commons.use_cases.SetWallpaperUseCase;
import art.splashy.splashy.commons.use_cases.StartBackgroundWallpaperChangerUseCase;
import art.splashy.splashy.data.persistence.SharedPreferencesHelper;
import art.splashy.splashy.data.services.UnsplashService;
import art.splashy.splashy.features.settings.views.SettingsDialogFragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UnsplashService> unsplashServiceProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<SettingsDialogFragment> settingsDialogFragmentProvider;

  /**
   * Yields a dagger.android DispatchingAndroidInjector for Fragment, the type that routes
   * injection requests to per-class fragment injectors.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StartBackgroundWallpaperChangerUseCase> startBackgroundWallpaperChangerUseCaseProvider;

  private final Provider<SetWallpaperUseCase> setWallpaperUseCaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<UnsplashService> unsplashServiceProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SettingsDialogFragment> settingsDialogFragmentProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StartBackgroundWallpaperChangerUseCase> startBackgroundWallpaperChangerUseCaseProvider,
      Provider<SetWallpaperUseCase> setWallpaperUseCaseProvider) {
    this.picassoProvider = picassoProvider;
    this.unsplashServiceProvider = unsplashServiceProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.settingsDialogFragmentProvider = settingsDialogFragmentProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.startBackgroundWallpaperChangerUseCaseProvider = startBackgroundWallpaperChangerUseCaseProvider;
    this.setWallpaperUseCaseProvider = setWallpaperUseCaseProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers; each call
   * builds a new injector around the given providers.
   */
  public static MembersInjector<MainActivity> create(Provider<Picasso> picassoProvider,
      Provider<UnsplashService> unsplashServiceProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SettingsDialogFragment> settingsDialogFragmentProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StartBackgroundWallpaperChangerUseCase> startBackgroundWallpaperChangerUseCaseProvider,
      Provider<SetWallpaperUseCase> setWallpaperUseCaseProvider) {
    return new MainActivity_MembersInjector(picassoProvider, unsplashServiceProvider, sharedPreferencesHelperProvider, settingsDialogFragmentProvider, fragmentInjectorProvider, startBackgroundWallpaperChangerUseCaseProvider, setWallpaperUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked once per call, so injecting the same activity twice resolves every
    // dependency again and replaces the earlier values. If a provider throws, fields assigned
    // earlier keep their new values and the later ones remain untouched.
    injectPicasso(instance, picassoProvider.get());
    injectUnsplashService(instance, unsplashServiceProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectSettingsDialogFragment(instance, settingsDialogFragmentProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectStartBackgroundWallpaperChangerUseCase(instance, startBackgroundWallpaperChangerUseCaseProvider.get());
    injectSetWallpaperUseCase(instance, setWallpaperUseCaseProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check, so passing null clears that
   * field.
   */
  public static void injectPicasso(MainActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUnsplashService(MainActivity instance, UnsplashService unsplashService) {
    instance.unsplashService = unsplashService;
  }

  public static void injectSharedPreferencesHelper(MainActivity instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectSettingsDialogFragment(MainActivity instance,
      SettingsDialogFragment settingsDialogFragment) {
    instance.settingsDialogFragment = settingsDialogFragment;
  }

  public static void injectFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectStartBackgroundWallpaperChangerUseCase(MainActivity instance,
      StartBackgroundWallpaperChangerUseCase startBackgroundWallpaperChangerUseCase) {
    instance.startBackgroundWallpaperChangerUseCase = startBackgroundWallpaperChangerUseCase;
  }

  public static void injectSetWallpaperUseCase(MainActivity instance,
      SetWallpaperUseCase setWallpaperUseCase) {
    instance.setWallpaperUseCase = setWallpaperUseCase;
  }
}
