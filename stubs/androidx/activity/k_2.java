package androidx.activity;

import android.os.Bundle;

import app.model.FeedPhoto;

import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The R8 name of the app's Kotlin analytics extensions (merged into this package) that the decompiled files call; each logs through the analytics stand-in. */
public final class k_2 {
    private k_2() {
    }

    /** Logs a screen view: screen_view with screen_name and screen_class. */
    public static void h(FirebaseAnalytics analytics, String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        analytics.logEvent("screen_view", params);
    }

    /** Logs a tap on a feed photo: feed_show_details with its imageId and sourceUrl, as the other grids log theirs. */
    public static void d(FirebaseAnalytics analytics, FeedPhoto photo) {
        Bundle params = new Bundle();
        params.putString("imageId", photo.photoIdFromSource);
        params.putString("sourceUrl", photo.getAlbumOrSourceId());
        analytics.logEvent("feed_show_details", params);
    }

    /** Logs a sign-in attempt: login_attempt with the provider (method) and the screen that led to login. */
    public static void e(FirebaseAnalytics analytics, String provider, AnalyticsPreviousScreenType previousScreen) {
        analytics.logEvent("login_attempt", loginParams(provider, previousScreen));
    }

    /** Logs a completed sign-in: login with the provider (method) and the screen that led to login. */
    public static void c(FirebaseAnalytics analytics, String provider, AnalyticsPreviousScreenType previousScreen) {
        analytics.logEvent("login", loginParams(provider, previousScreen));
    }

    private static Bundle loginParams(String provider, AnalyticsPreviousScreenType previousScreen) {
        Bundle params = new Bundle();
        params.putString("method", provider);
        params.putString("previousScreen", previousScreen != null ? previousScreen.getScreenName() : null);
        return params;
    }

    /** The live wallpaper shows a new photo: tells the app through the bus (WallpaperChangedEvent with the photo). */
    public static void i(app.registry.SubjectRegistry bus, FeedPhoto photo) {
        bus.postValue(new app.wallpaper3.WallpaperChangedEvent(photo), app.wallpaper3.WallpaperChangedEvent.class);
    }

    /** Logs live_wallpaper_changed: the photo, the change interval in minutes and the blur radius it was drawn with. */
    public static void g(FirebaseAnalytics analytics, FeedPhoto photo, int interval, int blurRadius) {
        Bundle params = new Bundle();
        params.putString("imageId", photo.photoIdFromSource);
        params.putString("sourceUrl", photo.getAlbumOrSourceId());
        params.putLong("interval", interval);
        params.putLong("blurValue", blurRadius);
        analytics.logEvent("live_wallpaper_changed", params);
    }

    /** Logs source_opened: the source's url, or the album's id, whose photos the sources screen opens. */
    public static void f(FirebaseAnalytics analytics, String source) {
        Bundle params = new Bundle();
        params.putString("sourceUrl", source);
        analytics.logEvent("source_opened", params);
    }
}
