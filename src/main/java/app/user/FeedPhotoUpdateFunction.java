/*
 * An Rx Function run after a favorite changes, keeping the feed photo store in step: kind 0
 * updates the FeedPhoto through the feed photo DAO, and any other kind inserts it through
 * FeedPhotoRepository. Both act only when the favorites source is among the selected sources, and
 * then post a favorites-changed event on rxBus. The Unit input carries no data, and each call
 * returns xn.r_2.a.
 */
package app.user;

import app.events.RxBusEvents;
import app.model.FeedPhoto;
import app.repository.FeedPhotoRepository;

import io.reactivex.functions.Function;

import java.util.Objects;

public final class FeedPhotoUpdateFunction implements Function {
    public final int kind;
    public final FeedPhoto feedPhoto;
    public final FavoritesRepository repository;

    public FeedPhotoUpdateFunction(FavoritesRepository favoritesRepository, FeedPhoto feedPhoto, int kind) {
        this.kind = kind;
        this.repository = favoritesRepository;
        this.feedPhoto = feedPhoto;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    FeedPhoto feedPhoto = this.feedPhoto;
                    kotlin.Unit unit = (kotlin.Unit) obj;
                    bf.i_2.f(favoritesRepository, "this$0");
                    bf.i_2.f(feedPhoto, "$feedPhoto");
                    // When favorites is not a selected source, the feed store is left alone and no
                    // event is posted.
                    if (favoritesRepository.isFavoritesSourceEnabled()) {
                        FeedPhotoRepository photoProvider = favoritesRepository.wallpaperPhotosDataProvider;
                        Objects.requireNonNull(photoProvider);
                        photoProvider.feedPhotoDao.updatePhoto(feedPhoto);
                        // The event is posted only after the write call has returned.
                        RxBusEvents.postFavoritesChanged(favoritesRepository.rxBus);
                    }
                    return xn.r_2.a;
                }
            default:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    FeedPhoto feedPhoto = this.feedPhoto;
                    kotlin.Unit unit = (kotlin.Unit) obj;
                    bf.i_2.f(favoritesRepository, "this$0");
                    bf.i_2.f(feedPhoto, "$feedPhoto");
                    if (favoritesRepository.isFavoritesSourceEnabled()) {
                        favoritesRepository.wallpaperPhotosDataProvider.insertPhoto(feedPhoto);
                        RxBusEvents.postFavoritesChanged(favoritesRepository.rxBus);
                    }
                    return xn.r_2.a;
                }
        }
    }
}
