/*
 * Holds two API service objects, both null-checked and fixed at construction, plus a mutable
 * quality field. The constructor leaves quality unset, so it reads null until assigned.
 */
package app.wallpaper4;

import app.network.AlbumApi;
import app.network.UnsplashApi;
import runtime.KotlinIntrinsics;

public final class WallpaperApiClient {
    public final UnsplashApi unsplashService;
    public final AlbumApi splashyAppApiService;
    public ImageQuality quality;

    public WallpaperApiClient(UnsplashApi unsplashService, AlbumApi splashyAppApiService) {
        KotlinIntrinsics.checkNotNullParameter(unsplashService, "unsplashService");
        KotlinIntrinsics.checkNotNullParameter(splashyAppApiService, "splashyAppApiService");
        this.unsplashService = unsplashService;
        this.splashyAppApiService = splashyAppApiService;
    }
}
