/*
 * Maps one value in one of three ways chosen by kind. Kind 0 parses a favourites JSON string into
 * FavoritePhoto objects, kind 1 inserts a list through the store's DAO, and any other kind removes
 * FAVORITE_PHOTOS_KEY from the store's preferences and ignores its input. All three take their
 * dependencies from the same FavoritesStore.
 */
package favorites;

import art.splashy.splashy.data.models.firebase.FavoritePhotoFB;
import art.splashy.splashy.data.models.helper.SourceType;

import app.db.dao.FavoritePhotoDao;
import app.model.FavoritePhoto;

import bf.i_2;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class FavoritePhotosMapper implements Function {

    // 0: parse the stored favorites, 1: insert them, 2: remove the stored key
    public final int kind;
    public final FavoritesStore store;

    public FavoritePhotosMapper(FavoritesStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                FavoritesStore favoritesStore = this.store;
                String jsonFavorites = (String) obj;
                i_2.f(favoritesStore, "this$0");
                i_2.e(jsonFavorites, "it");
                // Gson needs the TypeToken subclass to know the element type; an empty string
                // makes fromJson return null, which becomes an empty list below.
                Iterable favorites = (List) favoritesStore.gsonParser.fromJson(jsonFavorites, new FavoritePhotoListType().getType());
                if (favorites == null) {
                    favorites = CollectionsKt.emptyList();
                }
                Iterable<FavoritePhotoFB> iterable = favorites;
                // The capacity is the parsed list's size, or 10 for an iterable that is not a
                // collection.
                ArrayList<FavoritePhoto> photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (FavoritePhotoFB favoritePhotoFB : iterable) {
                    String idFromSource = favoritePhotoFB.getPhotoIdFromSource();
                    // Each missing string field becomes an empty string, so a FavoritePhoto is
                    // still built from a partial entry.
                    if (idFromSource == null) {
                        idFromSource = "";
                    }
                    String photoUrl = favoritePhotoFB.getPhotoUrl();
                    if (photoUrl == null) {
                        photoUrl = "";
                    }
                    String thumbUrl = favoritePhotoFB.getThumbUrl();
                    if (thumbUrl == null) {
                        thumbUrl = "";
                    }
                    String highResUrl = favoritePhotoFB.getHighResPhotoUrl();
                    if (highResUrl == null) {
                        highResUrl = "";
                    }
                    String userName = favoritePhotoFB.getAuthorName();
                    if (userName == null) {
                        userName = "";
                    }
                    String userId = favoritePhotoFB.getAuthorId();
                    if (userId == null) {
                        userId = "";
                    }
                    String photoPageUrl = favoritePhotoFB.getPhotoPageUrl();
                    if (photoPageUrl == null) {
                        photoPageUrl = "";
                    }
                    Integer sourceId = favoritePhotoFB.getSourceId();
                    // sourceId has no fallback: a null id is passed to i_2.c and cannot be unboxed
                    // by intValue().
                    i_2.c(sourceId);
                    photos.add(new FavoritePhoto(idFromSource, photoUrl, thumbUrl, highResUrl, userName, userId, photoPageUrl, sourceId.intValue(), 0, false, 0L, 1280));
                }
                ArrayList<FavoritePhoto> filtered = new ArrayList<>();
                for (FavoritePhoto photo : photos) {
                    // Entries whose source is the FAVORITES id are dropped: three parsed photos
                    // with one such entry give a list of two.
                    if (photo.source != SourceType.FAVORITES.getId()) {
                        filtered.add(photo);
                    }
                }
                return filtered;
            }
            case 1: {
                FavoritesStore favoritesStore = this.store;
                List photos = (List) obj;
                i_2.f(favoritesStore, "this$0");
                FavoritePhotoDao favoritesDao = favoritesStore.favoritesDao;
                i_2.e(photos, "it");
                // Returns the DAO's insertAll result for the whole list.
                return favoritesDao.insertAll(photos);
            }
            // Every kind besides 0 and 1 lands here, and the incoming value is not used.
            default: {
                FavoritesStore favoritesStore = this.store;
                i_2.f(favoritesStore, "this$0");
                favoritesStore.preferences.removeKey("FAVORITE_PHOTOS_KEY");
                // Unit.INSTANCE is returned once the key removal call has completed.
                return Unit.INSTANCE;
            }
        }
    }
}
