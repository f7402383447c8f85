/*
 * Holds a single album repository in an immutable wrapper whose constructor throws if the
 * repository passed in is null.
 */
package albums;

import app.user.AlbumRepository;

import kotlinjvm.KotlinIntrinsics;

public final class AlbumsRepositoryHolder {
    public final AlbumRepository albumsRepository;

    public AlbumsRepositoryHolder(final AlbumRepository albumsRepository) {
        KotlinIntrinsics.checkNotNullParameter(albumsRepository, "albumsRepository");
        this.albumsRepository = albumsRepository;
    }
}
