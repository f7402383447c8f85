package app.user;

import app.model.FavoritePhoto;
import app.model.FeedPhoto;

import java.util.concurrent.Callable;

/**
 * Toggles the photo's favourite state: a favourite is removed from the stored favourites, any other photo is added.
 * Returns the new state, which the photo then also carries.
 */
public final class FavoriteCallable implements Callable<Boolean> {
    public final FavoritesRepository repository;
    public final FeedPhoto photo;

    public FavoriteCallable(FavoritesRepository repository, FeedPhoto photo) {
        this.repository = repository;
        this.photo = photo;
    }

    @Override
    public Boolean call() {
        FavoritePhoto favoritePhoto = new FavoritePhoto(photo.photoIdFromSource, photo.photoUrl, photo.thumbUrl, photo.highResPhotoUrl,
                photo.userName, photo.userId, photo.photoPageUrl, photo.source, photo.albumId, photo.isPremium, 0L);
        if (photo.isFavourite) {
            // Matched on the three-part key (source photo id, source and album id), as FavoritePhotoCallable removes.
            repository.favoritesDao.deleteByKey(favoritePhoto.photoIdFromSource, favoritePhoto.source, favoritePhoto.albumId);
        } else {
            repository.favoritesDao.insert(favoritePhoto);
        }
        photo.isFavourite = !photo.isFavourite;
        return photo.isFavourite;
    }
}
