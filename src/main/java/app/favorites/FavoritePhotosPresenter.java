package app.favorites;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import app.model.FeedPhoto;
import app.photos.contract.CellRepository;
import app.support2.ApiCallback;
import app.user.FavoritesRepository;

import java.util.List;
import java.util.Objects;

public final class FavoritePhotosPresenter implements CellRepository {
    public final FavoritesRepository favoritePhotoRepository;

    @Override
    public void refresh() {
    }

    @Override
    public Observable<Notification<List<FeedPhoto>>> cells() {
        BehaviorSubject subject = favoritePhotoRepository.photosSubject;
        ApiCallback mapper = ApiCallback.FAVORITES_MAPPER;
        Objects.requireNonNull(subject);
        // Builds a new map over the repository's photo subject and the favorites mapper on every
        // call. requireNonNull fails fast if the repository holds no subject.
        return subject.map(mapper);
    }

    @Override
    public void invalidate() {
    }


    @Override
    public void onDestroy() {
    }

    public FavoritePhotosPresenter(FavoritesRepository favoritePhotoRepository) {
        bf.i_2.f(favoritePhotoRepository, "favoritePhotoRepository");
        this.favoritePhotoRepository = favoritePhotoRepository;
    }
}
