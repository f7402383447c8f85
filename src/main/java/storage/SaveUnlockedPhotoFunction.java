package storage;

import app.model.FeedPhoto;

import io.reactivex.functions.Function;

import kotlin.Unit;

import unlock.PhotoFeedDependencies;

/**
 * Last step of unlocking a premium photo by a rewarded ad (after the unlocked record is stored):
 * the photo counts as free from now on, on screen and in the stored main feed.
 */
public final class SaveUnlockedPhotoFunction implements Function<Object, Unit> {
    public final PhotoFeedDependencies unlockPremiumPhoto;

    public SaveUnlockedPhotoFunction(PhotoFeedDependencies unlockPremiumPhoto) {
        this.unlockPremiumPhoto = unlockPremiumPhoto;
    }

    @Override
    public Unit apply(Object unlocked) {
        FeedPhoto photo = (FeedPhoto) unlocked;
        photo.isPremium = false;
        // Updates the stored feed row with the same id; a photo that is not in the feed changes nothing.
        unlockPremiumPhoto.wallpaperPhotosDataProvider.feedPhotoDao.updatePhoto(photo);
        return Unit.INSTANCE;
    }
}
