package app.wallpaper.state;

import subjects.ValueSubject;

public final class WallpaperFlags {
    public static boolean enabled;
    /**
     * Independent of the enabled field; setting one does not update the other.
     */
    public static final ValueSubject<Boolean> enabledSubject = ValueSubject.withDefault(Boolean.FALSE);
}
