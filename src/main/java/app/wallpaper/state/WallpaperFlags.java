/*
 * Holds a global enabled flag plus a BehaviorSubject that replays its latest value, starting
 * false.
 */
package app.wallpaper.state;

import io.reactivex.subjects.BehaviorSubject;

public final class WallpaperFlags {
    public static boolean enabled;
    public static final BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.createDefault(Boolean.FALSE);
}
