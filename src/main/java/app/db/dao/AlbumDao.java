package app.db.dao;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import app.model.Album;

public abstract class AlbumDao {

    /**
     * A size of 0 is stored as a NULL id, and clashing rows are replaced.
     */
    public abstract List<Long> insertAlbums(List<Album> albums);

    public abstract List<Album> getAlbums();

    public abstract Observable<List<Album>> observeAlbums();

    // Deletes every album; emits the number of removed rows.
    public abstract Single<Integer> rxClearTable();

}
