package app.favorites;

import an.i_2;

import app.model.FeedPhoto;
import app.photos.contract.CellRepository;
import app.support2.ApiCallback;
import app.user.FavoritesRepository;

import java.util.List;
import java.util.Objects;

import ln.t_2;

public final class FavoritePhotosPresenter implements CellRepository {
    public final FavoritesRepository favoritePhotoRepository;

    @Override
    public void refresh() {
    }

    @Override
    public i_2<an.h_2<List<FeedPhoto>>> cells() {
        vn.a_2 subject = favoritePhotoRepository.photosSubject;
        ApiCallback mapper = ApiCallback.FAVORITES_MAPPER;
        Objects.requireNonNull(subject);
        // Builds a new t_2 over the repository's photo subject and the favorites mapper on every
        // call. requireNonNull fails fast if the repository holds no subject.
        return new t_2(subject, mapper);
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
