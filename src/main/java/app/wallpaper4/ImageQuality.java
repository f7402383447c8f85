package app.wallpaper4;

/**
 * Single constant; WallpaperApiClient.feedPositionCache has this type.
 */
public enum ImageQuality {
    HIGH
}
