/*
 * A Callable that changes one FavoritePhoto row through the repository's favoritesDao: kind 0
 * deletes the row by key, and any other kind inserts it. The DAO call is held in a Callable, so it
 * runs only when the caller invokes or subscribes to it, not at construction.
 */
package app.user;

import app.db.dao.FavoritePhotoDao;
import app.model.FavoritePhoto;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class FavoritePhotoCallable implements Callable {
    public final int kind;
    public final FavoritesRepository repository;
    public final FavoritePhoto favoritePhoto;

    public FavoritePhotoCallable(FavoritesRepository favoritesRepository, FavoritePhoto favoritePhoto, int kind) {
        this.kind = kind;
        this.repository = favoritesRepository;
        this.favoritePhoto = favoritePhoto;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    FavoritePhoto favoritePhoto = this.favoritePhoto;
                    bf.i_2.f(favoritesRepository, "this$0");
                    bf.i_2.f(favoritePhoto, "$favoritePhoto");
                    FavoritePhotoDao favoritePhotoDao = favoritesRepository.favoritesDao;
                    Objects.requireNonNull(favoritePhotoDao);
                    // The row is matched on photoIdFromSource, source and albumId together, the
                    // same key that CallableTask looks up with.
                    return favoritePhotoDao.deleteByKey(favoritePhoto.photoIdFromSource, favoritePhoto.source, favoritePhoto.albumId);
                }
            default:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    FavoritePhoto favoritePhoto = this.favoritePhoto;
                    bf.i_2.f(favoritesRepository, "this$0");
                    bf.i_2.f(favoritePhoto, "$favoritePhoto");
                    // Every kind other than 0 lands here, so kinds 1 and 7 both insert.
                    return favoritesRepository.favoritesDao.insert(favoritePhoto);
                }
        }
    }
}
