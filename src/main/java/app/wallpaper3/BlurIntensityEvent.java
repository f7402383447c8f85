package app.wallpaper3;

/**
 * Bus event asking the live wallpaper to redraw its photo with this blur; -1 means the stored blur radius
 * (SplashyWallpaperService listens through WallpaperMapper kind 0).
 */
public final class BlurIntensityEvent {
    public final int intensity;

    public BlurIntensityEvent(int intensity) {
        this.intensity = intensity;
    }
}
