package app.wallpaper3;

/**
 * Bus event that ends the shown photo list: the grid replaces its adapter with an empty one and
 * the details screen shows its empty state.
 */
public final class WallpaperEvent {
}
