/*
 * Fills the two injected fields of a SplashyApp: injectMembers asks each held Provider for a value
 * at call time and hands it to a static setter that writes the field directly. The static setters
 * can also be called without building this injector, which is how DaggerAppComponent assigns the
 * fields.
 */
package art.splashy.splashy.commons;

import android.app.Activity;

import art.splashy.splashy.features.background_wallpaper_changer.factories.SplashyWorkerFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashyApp_MembersInjector implements MembersInjector<SplashyApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<SplashyWorkerFactory> workerFactoryProvider;

  public SplashyApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<SplashyWorkerFactory> workerFactoryProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<SplashyApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<SplashyWorkerFactory> workerFactoryProvider) {
    return new SplashyApp_MembersInjector(activityInjectorProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(SplashyApp instance) {
    // The activity injector is assigned before the worker factory; each get() runs at this moment,
    // so the providers decide whether the value is new or shared.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectActivityInjector(SplashyApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectWorkerFactory(SplashyApp instance,
      SplashyWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
