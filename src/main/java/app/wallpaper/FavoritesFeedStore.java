/*
 * Gives the UpdateTimestamp base its stored long value for the favorites feed. The value is kept
 * in the local preferences of the injected EncryptedPrefsStore under FAVORITES_FEED_LAST_PAGE_ID,
 * and the favorites DAO goes straight to the base class.
 */
package app.wallpaper;

import app.db.dao.FavoritePhotoDao;
import app.runtime.KotlinIntrinsics;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;

import sources.UpdateTimestamp;

public final class FavoritesFeedStore extends UpdateTimestamp {
    public final EncryptedPrefsStore sharedPreferencesHelper;

    @Override
    public long getLastUpdate() {
        // Passes 0 as the fallback, so a key that has never been written reads as 0.
        return JwkAndPrefsUtils.getLongPrefWithDefault(this.sharedPreferencesHelper.localPrefs, "FAVORITES_FEED_LAST_PAGE_ID", 0L, 2);
    }

    @Override
    public void setLastUpdate(long displayedTime) {
        // Commits under the same key that getLastUpdate reads, so the next read returns this
        // value.
        JwkAndPrefsUtils.commitLong(this.sharedPreferencesHelper.localPrefs, "FAVORITES_FEED_LAST_PAGE_ID", displayedTime);
    }

    public FavoritesFeedStore(FavoritePhotoDao favoritesDao, EncryptedPrefsStore sharedPreferencesHelper) {
        super(favoritesDao);
        KotlinIntrinsics.checkParameterNotNull(favoritesDao, "favoritesDao");
        KotlinIntrinsics.checkParameterNotNull(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }
}
