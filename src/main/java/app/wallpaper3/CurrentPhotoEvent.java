package app.wallpaper3;

/** Bus event asking the live wallpaper to show the next photo of the feed now (WallpaperMapper kind 2). */
public final class CurrentPhotoEvent {
}
