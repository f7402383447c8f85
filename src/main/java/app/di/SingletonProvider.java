/*
 * Creates AppModule's application-wide bindings: the app object, the Firebase Remote Config and
 * Firestore instances, Gson, OkHttpClient, WallpaperManager and CompositeDisposable. Cases 0, 4
 * and 5 build a new object on every call, so a single instance there depends on callers wrapping
 * the provider in DoubleCheck.
 */
package app.di;

import android.app.WallpaperManager;

import art.splashy.splashy.commons.SplashyApp;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

import javax.inject.Provider;

import com.google.gson.Gson;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.OkHttpClient;

public final class SingletonProvider implements Provider {
  public final AppModule module;

  // Selects which application-wide binding this provider creates.
  public final int providerId;

  public SingletonProvider(AppModule module, int providerId) {
    this.module = module;
    this.providerId = providerId;
  }

  public static CompositeDisposable provideBus(AppModule module) {
    return new CompositeDisposable();
  }

  @Override
  public Object get() {
    switch (providerId) {

      case 0: return provideBus(module);

      case 1: {
        SplashyApp app = module.app;
        // Throws NullPointerException with this message when the module holds no app.
        Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
      }

      case 2: return FirebaseRemoteConfig.getInstance();

      case 3: return FirebaseFirestore.getInstance();

      case 4: return new Gson();

      case 5: return new OkHttpClient();

      // Any id outside 0 to 5, in practice 6, lands here.
      default: return WallpaperManager.getInstance(module.app);
    }
  }
}
