package app.support;

import android.os.Bundle;
import android.util.Base64;

import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract.WallpaperSource;

import authtoken.SeparatorMatcher;
import authtoken.SplitStrategy;
import authtoken.TokenClaims;
import authtoken.TokenSplitter;

import colorspace.ColorModelKind;
import colorspace.ColorModelSpace;
import colorspace.ColorSpaceRegistry;
import colorspace.IdentityConnector;
import colorspace.RgbSpace;
import colorspace.SpaceConnector;

import com.google.firebase.analytics.FirebaseAnalytics;

import graphics.PackedColor;

import java.io.UnsupportedEncodingException;
import java.util.List;

import kotlinsupport.NullChecks;

/**
 * Static helpers for live wallpaper preview analytics, packed colour conversion and reading an ID
 * token's lifetime.
 */
public class ColorTokenHelper {
    public static final void logPreviewLaunchSuccess(FirebaseAnalytics firebaseAnalytics, WallpaperSource wallpaperSource) {
        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
        params.F("previousScreen", wallpaperSource.label);
        firebaseAnalytics.logEvent("live_wallpaper_preview_activity_launch_success", (Bundle) params.u);
    }

    public static final void logPreviewLaunchFailure(FirebaseAnalytics firebaseAnalytics, WallpaperSource wallpaperSource) {
        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
        params.F("previousScreen", wallpaperSource.label);
        firebaseAnalytics.logEvent("live_wallpaper_preview_activity_launch_failed", (Bundle) params.u);
    }

    public static final int toArgb(long value) {
        PackedColor.Companion companion = PackedColor.COMPANION;
        ColorSpaceRegistry registry = ColorSpaceRegistry.INSTANCE;
        // The low 6 bits of the packed value index the colour space table, so the index is always
        // in 0..63.
        ColorModelSpace source = ColorSpaceRegistry.SPACES[(int) (value & 63)];
        // Such colors already hold the ARGB int in their upper 32 bits.
        if (source.isDirectArgb()) {
            return (int) (value >>> 32);
        }
        // The order is red, green, blue, alpha, and transform() overwrites the array in place.
        float[] components = {PackedColor.red(value), PackedColor.green(value), PackedColor.blue(value), PackedColor.alpha(value)};
        RgbSpace destination = ColorSpaceRegistry.DEFAULT_RGB;
        NullChecks.checkParameterNotNull(destination, "destination");
        // Same space uses an identity connector; two RGB-model spaces get the RGB-specific
        // connector; any other pair uses the general connector.
        SpaceConnector connector = source == destination ? new IdentityConnector(source, 1) : ColorModelKind.equalsModel(source.modelId, ColorModelKind.RGB) && ColorModelKind.equalsModel(destination.modelId, ColorModelKind.RGB) ? new SpaceConnector.RgbConnector((RgbSpace) source, destination, 0, null) : new SpaceConnector(source, destination, 0, null);
        connector.transform(components);
        // Each channel is scaled from 0..1 to 0..255 and rounded half up, for example 0.5f gives
        // 128. Alpha goes in bits 24-31, red in 16-23, green in 8-15 and blue in 0-7.
        return ((int) ((components[3] * 255.0f) + 0.5f)) << 24 | ((int) ((components[0] * 255.0f) + 0.5f)) << 16 | ((int) ((components[1] * 255.0f) + 0.5f)) << 8 | ((int) ((components[2] * 255.0f) + 0.5f));
    }

    public static final long shiftLowBitsToHigh(long value) {
        PackedColor.Companion companion = PackedColor.COMPANION;
        // The upper 32 bits are dropped, for example 0x12345678 becomes 0x1234567800000000.
        return (value & 4294967295L) << 32;
    }

    /**
     * Returns expiration time minus issued-at time from the token's second part, in whatever unit
     * the claims use.
     */
    public static long getTokenDuration(String str) {
        StringChecks.checkNotEmpty(str);
        SeparatorMatcher matcher = new SeparatorMatcher();
        List parts = new TokenSplitter(new SplitStrategy(matcher)).splitToList(str);
        // With fewer than two parts the token is rejected, and the exception message includes the
        // token text.
        if (parts.size() >= 2) {
            String str2 = (String) parts.get(1);
            try {
                // Base64 flag 11 is URL_SAFE | NO_WRAP | NO_PADDING.
                TokenClaims claims = TokenClaims.fromJson(new String(str2 == null ? null : Base64.decode(str2, 11), "UTF-8"));
                // For example, issued-at 1000 and expiration 4600 give 3600.
                return ((Long) claims.expirationTime).longValue() - ((Long) claims.issuedAtTime).longValue();
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Unable to decode token", e);
            }
        }
        String concat = str.length() != 0 ? "Invalid idToken ".concat(str) : new String("Invalid idToken ");
        throw new RuntimeException(concat);
    }
}
