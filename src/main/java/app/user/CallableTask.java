/*
 * A Callable with two behaviours, picked by kind. Kind 0 is built from a FavoritesRepository and a
 * FeedPhoto and looks up the matching favorite. Kind 1 is built from a result holder and another
 * Callable; it runs that callable and hands the result to the holder. The constructor used fixes
 * the kind, so the casts in call match the stored objects.
 */
package app.user;

import androidx.appcompat.widget.a0_2;

import app.db.dao.FavoritePhotoDao;
import app.model.FeedPhoto;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallableTask(a0_2 resultHolder, Callable callable) {
        this.kind = 1;
        this.target = resultHolder;
        this.argument = callable;
    }

    public CallableTask(FavoritesRepository favoritesRepository, FeedPhoto feedPhoto) {
        this.kind = 0;
        this.target = favoritesRepository;
        this.argument = feedPhoto;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                {
                    FavoritesRepository favoritesRepository = (FavoritesRepository) this.target;
                    FeedPhoto feedPhoto = (FeedPhoto) this.argument;
                    bf.i_2.f(favoritesRepository, "this$0");
                    bf.i_2.f(feedPhoto, "$feedPhoto");
                    FavoritePhotoDao favoritePhotoDao = favoritesRepository.favoritesDao;
                    Objects.requireNonNull(favoritePhotoDao);
                    // The lookup key is the photo's photoIdFromSource, source and albumId, the
                    // same triple that FavoritePhotoCallable deletes by.
                    return favoritePhotoDao.getByKey(feedPhoto.photoIdFromSource, feedPhoto.source, feedPhoto.albumId);
                }
            default:
                {
                    a0_2 resultHolder = (a0_2) this.target;
                    Callable callable = (Callable) this.argument;
                    bf.i_2.f(resultHolder, "this$0");
                    bf.i_2.f(callable, "$callable");
                    try {
                        // If the wrapped callable throws, u keeps its old value and the exception
                        // propagates. The finally block still counts the latch in v down, so
                        // anything awaiting that latch is released.
                        resultHolder.u = callable.call();
                    } finally {
                        CountDownLatch countDownLatch = (CountDownLatch) resultHolder.v;
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    }
                    // Kind 1 reports its result only through the holder; call itself returns null.
                    return null;
                }
        }
    }
}
