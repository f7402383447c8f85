/*
 * Records a wallpaper change in preferences: the set time, the photo's main-feed position, the
 * whole photo serialized to JSON with Gson, and a change counter raised by one.
 */
package app.wallpaper4;

import android.content.SharedPreferences;

import app.model.FeedPhoto;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;

import bf.i_2;

import java.util.Objects;

public final class UpdateWallpaperPrefsUseCase {
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public UpdateWallpaperPrefsUseCase(EncryptedPrefsStore sharedPreferencesHelper) {
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    public final void onWallpaperSet(long wallpaperSetTimestamp, FeedPhoto feedPhoto) {
        i_2.f(feedPhoto, "feedPhoto");
        JwkAndPrefsUtils.commitLong(this.sharedPreferencesHelper.preferences, "WALLPAPER_SET_TIMESTAMP", wallpaperSetTimestamp);
        // WallpaperController.getCurrentFeedPosition reads this value back for photos with a
        // non-zero position.
        this.sharedPreferencesHelper.setCurrentFeedPosition(feedPhoto.positionInMainFeed);
        EncryptedPrefsStore wallpaperStore = this.sharedPreferencesHelper;
        Objects.requireNonNull(wallpaperStore);
        i_2.f(feedPhoto, "photo");
        String json = wallpaperStore.gson.toJson(feedPhoto);
        SharedPreferences preferences = wallpaperStore.preferences;
        i_2.e(json, "json");
        JwkAndPrefsUtils.commitString(preferences, "CURRENT_WALLPAPER_KEY", json);
        EncryptedPrefsStore counterStore = this.sharedPreferencesHelper;
        // A missing counter reads as 0, so the first change stores 1, and a stored 4 becomes 5.
        long changedCounter = JwkAndPrefsUtils.getLongPrefWithDefault(counterStore.preferences, "WALLPAPER_CHANGED_COUNTER", 0L, 2) + 1L;
        JwkAndPrefsUtils.commitLong(counterStore.preferences, "WALLPAPER_CHANGED_COUNTER", changedCounter);
    }
}
