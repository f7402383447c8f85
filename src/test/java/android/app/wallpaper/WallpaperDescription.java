package android.app.wallpaper;

import android.util.SparseArray;

/**
 * Test only. Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its signatures, and the SDK 35
 * android-all jar lacks it, so WallpaperManager cannot load under the runner without it. Nothing on SDK 35 builds one.
 */
public final class WallpaperDescription {
    public SparseArray<?> getCropHints() {
        return new SparseArray<>();
    }
}
