package app.wallpaper3;

/** Bus event: a wallpaper sync finished (SubscriberAction kind 4 turns it into MainEvent.WallpaperSet). */
public final class SyncEvent {
}
