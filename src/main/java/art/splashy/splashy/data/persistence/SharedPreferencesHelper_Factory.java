/*
 * Supplies SharedPreferencesHelper instances to a Dagger graph, constructing each from the
 * SplashyApp returned by a stored Provider. newSharedPreferencesHelper skips the provider when the
 * application object is already at hand.
 */
package art.splashy.splashy.data.persistence;

import art.splashy.splashy.commons.SplashyApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesHelper_Factory implements Factory<SharedPreferencesHelper> {
  private final Provider<SplashyApp> contextProvider;

  public SharedPreferencesHelper_Factory(Provider<SplashyApp> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    return provideInstance(contextProvider);
  }

  public static SharedPreferencesHelper provideInstance(Provider<SplashyApp> contextProvider) {
    // The application object is fetched on each call and a new helper is built each time, so
    // sharing one helper requires caching outside this factory.
    return new SharedPreferencesHelper(contextProvider.get());
  }

  public static SharedPreferencesHelper_Factory create(Provider<SplashyApp> contextProvider) {
    return new SharedPreferencesHelper_Factory(contextProvider);
  }

  public static SharedPreferencesHelper newSharedPreferencesHelper(SplashyApp context) {
    return new SharedPreferencesHelper(context);
  }
}
