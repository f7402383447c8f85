/*
 * Wraps one UnlockedPhotosRepository in a final field; FeedViewModelFactory passes this wrapper to
 * each FavoritesViewModel it creates.
 */
package unlock;

import bf.i_2;

import app.repository.UnlockedPhotosRepository;

public final class UnlockedPhotoSource {
    public final UnlockedPhotosRepository unlockedPhotoDataProvider;

    public UnlockedPhotoSource(UnlockedPhotosRepository unlockedPhotosDataProvider) {
        i_2.f(unlockedPhotosDataProvider, "unlockedPhotoDataProvider");
        this.unlockedPhotoDataProvider = unlockedPhotosDataProvider;
    }
}
