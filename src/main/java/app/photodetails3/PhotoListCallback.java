package app.photodetails3;

import app.model.FeedPhoto;
import app.model.UnlockedPhoto;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Takes the stored unlocked photos and hands on the view model's photo list with every photo that was unlocked
 * by an ad marked free. Kind 0 is the only kind the photo details view model uses.
 */
public final class PhotoListCallback implements Function<List<UnlockedPhoto>, ObservableSource<Notification<List<FeedPhoto>>>> {
    public final List<FeedPhoto> photos;
    public final int kind;

    public PhotoListCallback(List<FeedPhoto> photos, int kind) {
        this.photos = photos;
        this.kind = kind;
    }

    @Override
    public ObservableSource<Notification<List<FeedPhoto>>> apply(List<UnlockedPhoto> unlockedPhotos) {
        for (FeedPhoto photo : photos) {
            // UnlockedPhoto.equals compares the source photo id and the album id only.
            if (photo.isPremium && unlockedPhotos.contains(new UnlockedPhoto(photo.photoIdFromSource, photo.albumId, 0L))) {
                photo.isPremium = false;
            }
        }
        return Observable.just(Notification.createOnNext(photos));
    }
}
