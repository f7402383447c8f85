package app.wallpaper4;

/**
 * Single constant; WallpaperApiClient.quality has this type.
 */
public enum ImageQuality {
    HIGH
}
