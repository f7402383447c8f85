package app.wallpaper3;

/** Bus event asking the live wallpaper to drop any blur override and show its photo as set (WallpaperMapper kind 1). */
public final class ResetBlurEvent {
}
