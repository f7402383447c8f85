/*
 * Tracks whether this app's live wallpaper is active and publishes that state through
 * WallpaperFlags.enabledSubject. The constructor seeds the value only while the static
 * WallpaperFlags.enabled flag is false, then sets the flag so later instances skip it. As a
 * lifecycle observer, the class emits true on start and false on stop, logging an analytics event
 * each time.
 */
package art.splashy.splashy.features.device.live_wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import app.wallpaper.state.WallpaperFlags;

public final class LiveWallpaperActiveState implements DefaultLifecycleObserver {

    public LiveWallpaperActiveState(Context context) {
        // Seed the state once from the wallpaper that is currently set
        if (!WallpaperFlags.enabled) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            // This is true only when a live wallpaper is set and its package is this app. A static
            // wallpaper gives null info, so the result is false.
            WallpaperFlags.enabledSubject.onNext(Objects.equals(
                    wallpaperInfo != null ? wallpaperInfo.getPackageName() : null,
                    context.getPackageName()));
            WallpaperFlags.enabled = true;
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
        analytics.logEvent("live_wallpaper_service_started", null);
        WallpaperFlags.enabledSubject.onNext(Boolean.TRUE);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
        analytics.logEvent("live_wallpaper_service_ended", null);
        WallpaperFlags.enabledSubject.onNext(Boolean.FALSE);
    }
}
