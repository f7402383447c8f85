package app.db.dao;

import java.util.List;

import app.model.FavoritePhoto;

public abstract class FavoritePhotoDao {

    public abstract long insert(FavoritePhoto favoritePhoto);

    /**
     * Unlike insert, this throws on the first photo that clashes with a stored row instead of
     * replacing it.
     */
    public abstract List<Long> insertAll(List<FavoritePhoto> photos);

    public abstract List<FavoritePhoto> getAll();

    public abstract List<FavoritePhoto> getByKey(String photoSourceId, int sourceId, int albumId);

    public abstract int deleteByKey(String photoSourceId, int sourceId, int albumId);

    public abstract int deleteAll();

    // At most pageSize photos whose id is greater than lastId, in ascending id order.
    public abstract List<FavoritePhoto> getPageAfter(long lastId, int pageSize);

}
