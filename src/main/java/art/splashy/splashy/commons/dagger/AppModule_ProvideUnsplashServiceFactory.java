/*
 * Builds the UnsplashService from AppModule, feeding it an OkHttpClient pulled from a second
 * Provider each time get is called. get delegates to provideInstance, which resolves the client
 * and passes it to the proxy; the proxy invokes the module method and rejects a null result.
 */
package art.splashy.splashy.commons.dagger;

import art.splashy.splashy.data.services.UnsplashService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideUnsplashServiceFactory implements Factory<UnsplashService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideUnsplashServiceFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UnsplashService get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static UnsplashService provideInstance(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The client is fetched on every call; with a DoubleCheck-wrapped provider, as in
    // DaggerAppComponent, this is the same client each time.
    return proxyProvideUnsplashService(module, okHttpClientProvider.get());
  }

  public static AppModule_ProvideUnsplashServiceFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideUnsplashServiceFactory(module, okHttpClientProvider);
  }

  public static UnsplashService proxyProvideUnsplashService(AppModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideUnsplashService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
