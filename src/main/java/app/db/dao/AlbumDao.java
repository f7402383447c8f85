package app.db.dao;

import an.i_2;
import an.o_2;

import java.util.List;

import app.model.Album;

public abstract class AlbumDao {

    /**
     * A size of 0 is stored as a NULL id, and clashing rows are replaced.
     */
    public abstract List<Long> insertAlbums(List<Album> albums);

    public abstract List<Album> getAlbums();

    public abstract i_2<List<Album>> observeAlbums();

    // Deletes every album; emits the number of removed rows.
    public abstract o_2<Integer> countAlbums();

}
