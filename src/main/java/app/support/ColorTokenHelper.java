/*
 * Logs live-wallpaper preview launch events to Firebase Analytics, converts packed color longs to
 * and from sRGB ARGB ints, and reads the lifetime of a dot-separated token. The two logging
 * methods build the same single-parameter bundle and differ only in event name. The color and
 * token helpers share no state and can be called in any order.
 */
package app.support;

import android.os.Bundle;
import android.util.Base64;

import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract.WallpaperSource;

import android.graphics.Color;
import android.graphics.ColorSpace;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import kotlinsupport.NullChecks;

public class ColorTokenHelper {
    public static final void logPreviewLaunchSuccess(FirebaseAnalytics firebaseAnalytics, WallpaperSource wallpaperSource) {
        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
        // The source's label is the only parameter sent, under "previousScreen".
        params.F("previousScreen", wallpaperSource.label);
        firebaseAnalytics.logEvent("live_wallpaper_preview_activity_launch_success", (Bundle) params.u);
    }

    public static final void logPreviewLaunchFailure(FirebaseAnalytics firebaseAnalytics, WallpaperSource wallpaperSource) {
        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
        params.F("previousScreen", wallpaperSource.label);
        firebaseAnalytics.logEvent("live_wallpaper_preview_activity_launch_failed", (Bundle) params.u);
    }

    public static final int toArgb(long value) {
        ColorSpace source = Color.colorSpace(value);
        // Such colors already hold the ARGB int in their upper 32 bits.
        if (source == ColorSpace.get(ColorSpace.Named.SRGB)) {
            return (int) (value >>> 32);
        }
        // Red, green and blue go first so the connector converts them in place; alpha sits at
        // index 3 and stays as it is.
        float[] components = {Color.red(value), Color.green(value), Color.blue(value), Color.alpha(value)};
        ColorSpace destination = ColorSpace.get(ColorSpace.Named.SRGB);
        NullChecks.checkParameterNotNull(destination, "destination");
        ColorSpace.Connector connector = ColorSpace.connect(source, destination);
        connector.transform(components);
        // Each channel is scaled to 0..255 and rounded to nearest by adding 0.5 before truncating,
        // e.g. 0.5f gives 127.5 + 0.5 = 128. The channels are then packed as alpha, red, green,
        // blue from the high byte down.
        return ((int) ((components[3] * 255.0f) + 0.5f)) << 24 | ((int) ((components[0] * 255.0f) + 0.5f)) << 16 | ((int) ((components[1] * 255.0f) + 0.5f)) << 8 | ((int) ((components[2] * 255.0f) + 0.5f));
    }

    public static final long shiftLowBitsToHigh(long value) {
        // Keeps the low 32 bits and moves them to the top, leaving the low half zero, e.g.
        // 0x00000000FF0000FF becomes 0xFF0000FF00000000, so (int) (result >>> 32) gives the
        // original int back.
        return (value & 4294967295L) << 32;
    }

    public static long getTokenDuration(String str) {
        if (TextUtils.isEmpty(str)) throw new IllegalArgumentException("Given String is empty or null");
        // A limit of -1 keeps trailing empty segments, so "a.b." splits into three parts rather
        // than two.
        List parts = Arrays.asList(str.split("\\.", -1));
        if (parts.size() >= 2) {
            String str2 = (String) parts.get(1);
            try {
                // The second segment is decoded with flags 11, which is URL_SAFE | NO_WRAP |
                // NO_PADDING in android.util.Base64, and parsed as UTF-8 JSON.
                JSONObject claims = new JSONObject(new String(str2 == null ? null : Base64.decode(str2, 11), "UTF-8"));
                // The result is in the claims' own units, e.g. iat 1000 and exp 4600 give 3600; a
                // missing claim raises JSONException, which is rethrown below.
                return claims.getLong("exp") - claims.getLong("iat");
            } catch (UnsupportedEncodingException | JSONException e) {
                throw new RuntimeException("Unable to decode token", e);
            }
        }
        // Reached when the string has no dot, because splitting then yields a single part.
        String concat = str.length() != 0 ? "Invalid idToken ".concat(str) : new String("Invalid idToken ");
        throw new RuntimeException(concat);
    }
}
