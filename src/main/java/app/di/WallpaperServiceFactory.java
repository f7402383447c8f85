/*
 * Builds the injector for SplashyWallpaperService. create casts and null-checks the given object,
 * then returns a WallpaperServiceInjector holding the app component.
 */
package app.di;

import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import java.util.Objects;

public final class WallpaperServiceFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public WallpaperServiceFactory(AppComponent appComponent, AppModule appModule) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // The cast rejects other types. Null passes the cast and fails at requireNonNull.
        SplashyWallpaperService service = (SplashyWallpaperService) instance;
        Objects.requireNonNull(service);
        return new WallpaperServiceInjector(appComponent, service);
    }
}
