/*
 * Holds one FavoritesRepository in a public final field, passing it first to i_2.f with a name.
 */
package favorites;

import bf.i_2;

import app.user.FavoritesRepository;

public final class FavoritePhotoHolder {
    public final FavoritesRepository repository;

    public FavoritePhotoHolder(FavoritesRepository favoritesRepository) {
        i_2.f(favoritesRepository, "favoritePhotoRepository");
        this.repository = favoritesRepository;
    }
}
