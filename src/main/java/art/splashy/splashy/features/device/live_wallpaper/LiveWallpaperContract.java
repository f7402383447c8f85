/*
 * Activity result contract that opens the system live-wallpaper chooser for
 * SplashyWallpaperService and logs the outcome to Firebase Analytics. createIntent stores the
 * caller's WallpaperSource in a field, and parseResult reads it back, logs one of three events
 * tagged with its label, returns it with the result code and then clears it. createIntent must
 * therefore precede parseResult, and one instance can follow only one launch at a time.
 */
package art.splashy.splashy.features.device.live_wallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.d_2;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LiveWallpaperContract extends ActivityResultContract<LiveWallpaperContract.WallpaperSource, kotlin.Pair<Integer, LiveWallpaperContract.WallpaperSource>> {
    public WallpaperSource source;

    @Override
    public Intent createIntent(Context context, WallpaperSource input) {
        source = (WallpaperSource) input;
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");

        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, SplashyWallpaperService.class));
        return intent;
    }

    @Override
    public kotlin.Pair<Integer, WallpaperSource> parseResult(int resultCode, Intent intent) {
        // Without a preceding createIntent the field is null here, so the source falls back to
        // UNKNOWN and label is never read from null.
        if (source == null) {
            source = WallpaperSource.UNKNOWN;
        }

        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other code, for example 1, is
        // logged as a failure.
        if (resultCode == -1) {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            WallpaperSource s = source;
            d_2 params = new d_2(27);
            params.F("previousScreen", s.label);
            analytics.logEvent("live_wallpaper_start_success", (Bundle) params.u);
        } else if (resultCode != 0) {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            WallpaperSource s = source;
            d_2 params = new d_2(27);
            params.F("previousScreen", s.label);
            analytics.logEvent("live_wallpaper_start_failed", (Bundle) params.u);
        } else {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            WallpaperSource s = source;
            d_2 params = new d_2(27);
            params.F("previousScreen", s.label);
            analytics.logEvent("live_wallpaper_start_cancel", (Bundle) params.u);
        }

        kotlin.Pair<Integer, WallpaperSource> result = new kotlin.Pair<>(resultCode, source);
        // Cleared so that a later parse with no new createIntent reports UNKNOWN instead of this
        // launch's source.
        source = null;
        return result;
    }

    public enum WallpaperSource {
        TUTORIAL("tutorial"),
        EXISTING_USER_TUTORIAL("existing_user_tutorial"),
        PHOTO_DETAILS("photo_details"),
        SETTINGS("settings"),
        /**
         * Shares the label "settings" with SETTINGS, so the logged previousScreen cannot tell
         * these two sources apart.
         */
        SETTINGS_AUTOCHANGE_ON_COMPLETE("settings"),
        UNKNOWN("unknown"),
        SHUFFLE_BUTTON("shuffle_button"),
        SHORTCUT("shortcut");

        public final String label;

        private WallpaperSource(final String label) {
            this.label = label;
        }
    }
}
