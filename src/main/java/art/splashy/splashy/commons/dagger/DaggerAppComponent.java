/*
 * Wires the application's object graph: Builder checks that an AppModule was supplied, initialize
 * turns the module's factories into providers, and inject fills SplashyApp with an activity
 * dispatcher and a worker factory. The dispatcher maps MainActivity to a subcomponent builder
 * whose implementation injects the activity, and that subcomponent in turn maps
 * SettingsDialogFragment to a further subcomponent that injects the fragment. OkHttpClient,
 * UnsplashService, SharedPreferencesHelper and Picasso are each created once per component through
 * DoubleCheck and shared by all three injection paths, while use cases and the worker factory are
 * rebuilt on each request.
 */
package art.splashy.splashy.commons.dagger;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.commons.SplashyApp_MembersInjector;
import art.splashy.splashy.commons.use_cases.SetWallpaperUseCase;
import art.splashy.splashy.commons.use_cases.StartBackgroundWallpaperChangerUseCase;
import art.splashy.splashy.data.persistence.SharedPreferencesHelper;
import art.splashy.splashy.data.services.UnsplashService;
import art.splashy.splashy.features.background_wallpaper_changer.factories.SplashyWorkerFactory;
import art.splashy.splashy.features.main.di.MainActivityModule;
import art.splashy.splashy.features.main.di.MainActivityModule_ProvideSettingsDialogFragmentFactory;
import art.splashy.splashy.features.main.views.MainActivity;
import art.splashy.splashy.features.main.views.MainActivity_MembersInjector;
import art.splashy.splashy.features.settings.views.SettingsDialogFragment;
import art.splashy.splashy.features.settings.views.SettingsDialogFragment_MembersInjector;

import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each get returns a new MainActivitySubcomponentBuilder, so every activity injection starts
   * from an empty builder.
   */
  private Provider<ActivityBuildersModule_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<UnsplashService> provideUnsplashServiceProvider;

  private Provider<SharedPreferencesHelper> provideSharedPreferencesHelperProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<FragmentBuildersModule_BindSettingsDialogFragment.SettingsDialogFragmentSubcomponent.Builder> settingsDialogFragmentSubcomponentBuilderProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only MainActivity is registered; Provider is invariant in its type, so the raw cast lets a
   * Provider of the builder type sit in a map typed by AndroidInjector.Factory.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // A new map and dispatcher are made on each call; the map holds providers, so a subcomponent
    // builder is only created when one is asked for.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * A fresh use case per call, wrapping the single SharedPreferencesHelper held by the DoubleCheck
   * provider.
   */
  private SetWallpaperUseCase getSetWallpaperUseCase() {
    return new SetWallpaperUseCase(provideSharedPreferencesHelperProvider.get()
        );
  }

  /**
   * Also rebuilt per call: the service and helper are the shared instances, while its
   * SetWallpaperUseCase is a new one.
   */
  private SplashyWorkerFactory getSplashyWorkerFactory() {
    return new SplashyWorkerFactory(provideUnsplashServiceProvider.get()
        , provideSharedPreferencesHelperProvider.get()
        , getSetWallpaperUseCase()
        );
  }

  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuildersModule_BindMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildersModule_BindMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    // Order matters: the OkHttpClient provider must exist before the UnsplashService factory is
    // created, since that factory captures this provider reference. DoubleCheck makes each of
    // these four bindings lazily created once and then reused for the component's lifetime.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));
    this.provideUnsplashServiceProvider = DoubleCheck.provider(AppModule_ProvideUnsplashServiceFactory.create(builder.appModule, provideOkHttpClientProvider));
    this.provideSharedPreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesHelperFactory.create(builder.appModule));
    this.providePicassoProvider = DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(builder.appModule));
    // Unscoped like the activity builder provider: every get returns a new fragment subcomponent
    // builder, and MainActivitySubcomponentImpl reads this field.
    this.settingsDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_BindSettingsDialogFragment.SettingsDialogFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuildersModule_BindSettingsDialogFragment.SettingsDialogFragmentSubcomponent.Builder get() {
        return new SettingsDialogFragmentSubcomponentBuilder();
      }
    };
  }

  @Override
  public void inject(SplashyApp app) {
    injectSplashyApp(app);
  }

  /**
   * Uses the static setters, so no SplashyApp_MembersInjector is built here; both values are
   * created at this call.
   */
  private SplashyApp injectSplashyApp(SplashyApp instance) {
    SplashyApp_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    SplashyApp_MembersInjector.injectWorkerFactory(instance, getSplashyWorkerFactory());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Building without appModule fails with IllegalStateException naming the module class, since
     * every scoped provider in initialize needs it.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here by checkNotNull rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class MainActivitySubcomponentBuilder extends ActivityBuildersModule_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivityModule mainActivityModule;

    private MainActivity seedInstance;

    @Override
    public ActivityBuildersModule_BindMainActivity.MainActivitySubcomponent build() {
      // MainActivityModule is created by default when absent, so callers may omit it; the seed
      // activity is required, and build throws IllegalStateException if seedInstance was never
      // called.
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MainActivitySubcomponentImpl implements ActivityBuildersModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Scoped to this subcomponent: one SettingsDialogFragment per MainActivity injection, reused
     * if the provider is asked again.
     */
    private Provider<SettingsDialogFragment> provideSettingsDialogFragmentProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Reads the outer component's provider, so each fragment injection gets a fresh fragment
      // subcomponent builder.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(SettingsDialogFragment.class, (Provider) settingsDialogFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private StartBackgroundWallpaperChangerUseCase getStartBackgroundWallpaperChangerUseCase() {
      return new StartBackgroundWallpaperChangerUseCase(provideSharedPreferencesHelperProvider.get()
          );
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.provideSettingsDialogFragmentProvider = DoubleCheck.provider(MainActivityModule_ProvideSettingsDialogFragmentFactory.create(builder.mainActivityModule));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Picasso, UnsplashService and the helper are the application-wide shared instances; the
     * fragment dispatcher and both use cases are new objects made for this activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      MainActivity_MembersInjector.injectUnsplashService(instance, provideUnsplashServiceProvider.get());
      MainActivity_MembersInjector.injectSharedPreferencesHelper(instance, provideSharedPreferencesHelperProvider.get());
      MainActivity_MembersInjector.injectSettingsDialogFragment(instance, provideSettingsDialogFragmentProvider.get());
      MainActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectStartBackgroundWallpaperChangerUseCase(instance, getStartBackgroundWallpaperChangerUseCase());
      MainActivity_MembersInjector.injectSetWallpaperUseCase(instance, DaggerAppComponent.this.getSetWallpaperUseCase());
      return instance;
    }
  }

  private final class SettingsDialogFragmentSubcomponentBuilder extends FragmentBuildersModule_BindSettingsDialogFragment.SettingsDialogFragmentSubcomponent.Builder {
    private SettingsDialogFragment seedInstance;

    @Override
    public FragmentBuildersModule_BindSettingsDialogFragment.SettingsDialogFragmentSubcomponent build() {
      // There is no module to default here; only the seed fragment is checked, and its absence
      // raises IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingsDialogFragmentSubcomponentImpl implements FragmentBuildersModule_BindSettingsDialogFragment.SettingsDialogFragmentSubcomponent {
    /**
     * The builder is not read, because this subcomponent draws every dependency from the outer
     * component's providers.
     */
    private SettingsDialogFragmentSubcomponentImpl(SettingsDialogFragmentSubcomponentBuilder builder) {
    }

    private StartBackgroundWallpaperChangerUseCase getStartBackgroundWallpaperChangerUseCase() {
      return new StartBackgroundWallpaperChangerUseCase(provideSharedPreferencesHelperProvider.get()
          );
    }

    @Override
    public void inject(SettingsDialogFragment fragment) {
      injectSettingsDialogFragment(fragment);
    }

    /**
     * The fragment receives the same SharedPreferencesHelper as the activity and app, plus its own
     * new StartBackgroundWallpaperChangerUseCase built around that helper.
     */
    private SettingsDialogFragment injectSettingsDialogFragment(SettingsDialogFragment instance) {
      SettingsDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, provideSharedPreferencesHelperProvider.get());
      SettingsDialogFragment_MembersInjector.injectStartBackgroundWallpaperChangerUseCase(instance, getStartBackgroundWallpaperChangerUseCase());
      return instance;
    }
  }
}
