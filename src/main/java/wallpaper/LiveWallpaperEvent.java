package wallpaper;

/**
 * What the live wallpaper offer for existing users tells its screen: the live wallpaper was Enabled or NotEnabled, the
 * offer was Dismissed, or a Failure.
 */
public abstract class LiveWallpaperEvent {
    public static final class Enabled extends LiveWallpaperEvent {
        public static final Enabled INSTANCE = new Enabled();
    }

    public static final class NotEnabled extends LiveWallpaperEvent {
        public static final NotEnabled INSTANCE = new NotEnabled();
    }

    public static final class Dismissed extends LiveWallpaperEvent {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Failure extends LiveWallpaperEvent {
    }
}
