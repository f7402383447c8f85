package app.repository;

import java.util.List;

import checks.KotlinIntrinsics;

import app.db.dao.PhotoOrderManager;
import app.model.FeedPhoto;

public final class FeedPhotoRepository {
    public final PhotoOrderManager feedPhotoDao;

    public FeedPhotoRepository(PhotoOrderManager feedPhotoDao) {
        KotlinIntrinsics.checkNotNullParameter(feedPhotoDao, "feedPhotoDao");
        this.feedPhotoDao = feedPhotoDao;
    }

    public final FeedPhoto getPhoto(long id) {
        return feedPhotoDao.getFirstPhotoFrom(id);
    }

    /**
     * Returns the new row id, or 0 when an equal photo is already stored. The shift below runs
     * only when the photo is inserted.
     */
    public final long insertPhoto(FeedPhoto photo) {
        long id = 0;
        PhotoOrderManager photoOrderManager = feedPhotoDao;
        // Compares with equals against every stored photo, so a duplicate is never inserted twice.
        if (!photoOrderManager.getPhotos().contains(photo)) {
            // shift every photo at the target position one place down
            List<FeedPhoto> photosToUpdateByPosition = photoOrderManager.getPhotosOf(photo.positionInMainFeed);
            for (FeedPhoto photoToUpdate: photosToUpdateByPosition) {
                ++photoToUpdate.positionInMainFeed;
                photoOrderManager.updatePhoto(photoToUpdate);
            }
            id = photoOrderManager.insertPhoto(photo);
        }
        photoOrderManager.removeDuplicatePositions();
        return id;
    }
}
