package android.app.wallpaper;

/**
 * Test only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its members, and the SDK 35
 * framework has none, so WallpaperManager could not load under Robolectric. Nothing makes one; only its name is
 * needed.
 */
public final class WallpaperDescription {
}
