/*
 * A Callable over the repository's favoritesDao: kind 0 deletes every favorite, and any other kind
 * returns them all. observeFavorites uses kind 1 to load the list it publishes.
 */
package app.user;

import java.util.concurrent.Callable;

public final class FavoritesCallable implements Callable {
    public final int kind;
    public final FavoritesRepository repository;

    public FavoritesCallable(FavoritesRepository favoritesRepository, int kind) {
        this.kind = kind;
        this.repository = favoritesRepository;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    bf.i_2.f(favoritesRepository, "this$0");
                    // The DAO's return value is passed back unchanged as the result of call.
                    return favoritesRepository.favoritesDao.deleteAll();
                }
            default:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    bf.i_2.f(favoritesRepository, "this$0");
                    return favoritesRepository.favoritesDao.getAll();
                }
        }
    }
}
