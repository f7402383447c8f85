/*
 * Holds the favourites DAO, a Gson instance and the encrypted preferences, which FavoritePhotoTask
 * kind 0 and FavoritePhotosMapper reach through public fields; the constructor passes each
 * argument with its name to i_2.f before storing it.
 */
package favorites;

import bf.i_2;

import com.google.gson.Gson;

import app.security.EncryptedPrefsStore;
import app.db.dao.FavoritePhotoDao;

public final class FavoritesStore {
    public final FavoritePhotoDao favoritesDao;
    public final Gson gsonParser;
    public final EncryptedPrefsStore preferences;

    public FavoritesStore(EncryptedPrefsStore encryptedPrefsStore, FavoritePhotoDao favoritePhotoDao, Gson gson) {
        i_2.f(encryptedPrefsStore, "sharedPreferencesHelper");
        i_2.f(favoritePhotoDao, "favoritesDao");
        i_2.f(gson, "gson");
        this.preferences = encryptedPrefsStore;
        this.favoritesDao = favoritePhotoDao;
        this.gsonParser = gson;
    }
}
