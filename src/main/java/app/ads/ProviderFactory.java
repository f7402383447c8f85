/*
 * Builds a new object on each get() call from two injected providers, with the case fixed by type
 * at construction. Type 0 yields a RewardedAdManager, type 1 a HistoryPhotosPresenter, and any
 * other value a FavoritesPageStore.
 */
package app.ads;

import android.content.Context;

import app.domain.history.HistoryPhotosPresenter;
import app.db.dao.FavoritePhotoDao;
import app.repository.HistoryRepository;
import app.security.EncryptedPrefsStore;
import app.wallpaper2.FavoritesPageStore;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {

    // Selects which object get() builds.
    public final int type;
    /**
     * Supplies the first constructor argument; typed as AppContextHolder, but get() casts its
     * value to HistoryRepository or FavoritePhotoDao in the other cases.
     */
    public final Provider<AppContextHolder> primary;
    /**
     * Supplies the second argument; cast to CompositeDisposable or EncryptedPrefsStore outside
     * case 0.
     */
    public final Provider<Context> secondary;

    /**
     * Raw providers are accepted, so a mismatch between type and what the providers return
     * surfaces only as a ClassCastException inside get().
     */
    public ProviderFactory(Provider primary, Provider secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object get() {
        // Any value other than 0 or 1, negative numbers included, falls to the default branch.
        switch (this.type) {
            case 0: {
                AppContextHolder holder = this.primary.get();
                Context context = this.secondary.get();
                return new RewardedAdManager(holder, context);
            }
            case 1: {
                HistoryRepository historyRepository = (HistoryRepository) (Object) this.primary.get();
                CompositeDisposable disposableBag = (CompositeDisposable) (Object) this.secondary.get();
                return new HistoryPhotosPresenter(historyRepository, disposableBag);
            }
            default: {
                FavoritePhotoDao favoritePhotoDao = (FavoritePhotoDao) (Object) this.primary.get();
                EncryptedPrefsStore prefsStore = (EncryptedPrefsStore) (Object) this.secondary.get();
                return new FavoritesPageStore(favoritePhotoDao, prefsStore);
            }
        }
    }
}
