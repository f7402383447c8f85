/*
 * Turns AppModule.provideSharedPreferencesHelper into a Factory: each get call routes through
 * provideInstance to the proxy, which invokes the module method and throws on a null return.
 */
package art.splashy.splashy.commons.dagger;

import art.splashy.splashy.data.persistence.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferencesHelperFactory implements Factory<SharedPreferencesHelper> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesHelper get() {
    return provideInstance(module);
  }

  public static SharedPreferencesHelper provideInstance(AppModule module) {
    return proxyProvideSharedPreferencesHelper(module);
  }

  public static AppModule_ProvideSharedPreferencesHelperFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesHelperFactory(module);
  }

  /**
   * No caching happens here; DaggerAppComponent wraps this factory in DoubleCheck, and only that
   * wrapper makes the helper one shared instance.
   */
  public static SharedPreferencesHelper proxyProvideSharedPreferencesHelper(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencesHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
