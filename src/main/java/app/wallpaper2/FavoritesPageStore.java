/*
 * Persists the favorites paging cursor as a long in the local prefs of EncryptedPrefsStore under
 * FAVORITES_LAST_PAGE_ID, while the DAO given to the superclass is what callers query for pages.
 */
package app.wallpaper2;

import bf.i_2;

import app.db.dao.FavoritePhotoDao;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import sources.UpdateTimestamp;

public final class FavoritesPageStore extends UpdateTimestamp {

  public final EncryptedPrefsStore preferences;

  @Override
  public long getLastUpdate() {
    // Returns 0 until a value has been stored, so the first query starts after id 0.
    return JwkAndPrefsUtils.getLongPref(this
          .preferences
          .localPrefs,
        "FAVORITES_LAST_PAGE_ID", 0L
      );
  }

  @Override
  public void setLastUpdate(long value) {
    JwkAndPrefsUtils.commitLong(this
        .preferences
        .localPrefs,
      "FAVORITES_LAST_PAGE_ID", value);
  }

  public FavoritesPageStore(
    FavoritePhotoDao favoritesDao,
    EncryptedPrefsStore sharedPreferencesHelper
  ) {
    super(favoritesDao);
    i_2.f(favoritesDao, "favoritesDao");
    i_2.f(sharedPreferencesHelper,
      "sharedPreferencesHelper"
    );
    this.preferences = sharedPreferencesHelper;
  }
}
