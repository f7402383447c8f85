/*
 * Exposes the album stream of AlbumDao; observeAlbumPhotos returns the DAO's observable as it is,
 * so threading and emission timing are whatever the DAO gives.
 */
package app.user;

import app.db.dao.AlbumDao;
import app.model.Album;

import io.reactivex.Observable;

import java.util.List;

public final class AlbumRepository {
    public final AlbumDao albumDao;

    public AlbumRepository(AlbumDao albumDao) {
        bf.i_2.f(albumDao, "albumDao");
        this.albumDao = albumDao;
    }

    public final Observable<List<Album>> observeAlbumPhotos() {
        return this.albumDao.observeAlbums();
    }
}
