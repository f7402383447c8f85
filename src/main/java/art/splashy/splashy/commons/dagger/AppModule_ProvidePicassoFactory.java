/*
 * Supplies Picasso by calling AppModule.providePicasso and rejecting a null result, so a null
 * fails at once instead of later.
 */
package art.splashy.splashy.commons.dagger;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  public AppModule_ProvidePicassoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return provideInstance(module);
  }

  /**
   * Both get and provideInstance end in this proxy, using the module fixed at construction.
   */
  public static Picasso provideInstance(AppModule module) {
    return proxyProvidePicasso(module);
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module) {
    return new AppModule_ProvidePicassoFactory(module);
  }

  public static Picasso proxyProvidePicasso(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
