/*
 * An Rx Function with two behaviours chosen by kind, which each constructor fixes. Kind 0 receives
 * a Long position, stores it on newPhoto and commits it to CURRENT_FEED_POSITION, returning Unit.
 * Kind 1 receives a list of photos and works out the feed position for newPhoto relative to the
 * controller's current position. Where needed it asks the repository's DAO to insert, swap or move
 * photos, and it returns the position as a Long. Both kinds read state from the shared
 * WallpaperController.
 */
package app.wallpaper4;

import app.model.FeedPhoto;
import app.repository.FeedPhotoRepository;
import app.support.JwkAndPrefsUtils;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import runtime.KotlinIntrinsics;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

public final class FeedPositionFunction implements Function {
    /**
     * 0 or 1, set by the constructor; apply treats every value other than 0 like 1.
     */
    public final int kind;

    public final FeedPhoto newPhoto;

    public final WallpaperController controller;

    /**
     * The controller-first argument order selects kind 1.
     */
    public FeedPositionFunction (WallpaperController function, FeedPhoto photo) {
        this.kind = 1;
        this.controller = function;
        this.newPhoto = photo;
    }

    /**
     * The photo-first argument order selects kind 0.
     */
    public FeedPositionFunction(FeedPhoto newPhoto, WallpaperController controller) {
        this.kind = 0;
        this.newPhoto = newPhoto;
        this.controller = controller;
    }
        @Override
        public final Object apply(Object t) {
            long feedPosition;
            switch (this.kind) {
                case 0: {
                    FeedPhoto newPhoto = this.newPhoto;
                    WallpaperController controller = this.controller;
                    // t must be a Long here; any other type throws ClassCastException.
                    Long newCurrentFeedPosition = (Long)t;
                    KotlinIntrinsics.checkNotNullParameter(newPhoto, "$newPhoto");
                    KotlinIntrinsics.checkNotNullParameter(controller, "this$0");
                    KotlinIntrinsics.checkNotNullExpressionValue(newCurrentFeedPosition, "newCurrentFeedPosition");
                    // The photo object and the stored preference end up with the same position.
                    newPhoto.positionInMainFeed = newCurrentFeedPosition;
                    long longValue = newCurrentFeedPosition;
                    JwkAndPrefsUtils.commitLong(controller.sharedPreferencesHelper.localPrefs, "CURRENT_FEED_POSITION", longValue);
                    return Unit.INSTANCE;
                }
                default: {
                    WallpaperController controller = this.controller;
                    FeedPhoto newPhoto = this.newPhoto;
                    List feedPhotos = (List)t;
                    KotlinIntrinsics.checkNotNullParameter(controller, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(newPhoto, "$newPhoto");
                    // With no existing entry, newPhoto is inserted at the current position and the
                    // DAO's return value becomes the result.
                    if (feedPhotos.isEmpty()) {
                        FeedPhotoRepository feedPhotoRepository = controller.wallpaperPhotosDataProvider;
                        long currentFeedPosition = controller.getCurrentFeedPosition();
                        Objects.requireNonNull(feedPhotoRepository);
                        feedPosition = feedPhotoRepository.feedPhotoDao.insertPhotoShifting(currentFeedPosition, newPhoto);
                    } else {
                        // Only the first entry of the list is compared.
                        FeedPhoto photo = (FeedPhoto) CollectionsKt.first(feedPhotos);
                        // With current = 5: a photo at 5 keeps 5, at 6 returns 6, at 4 is swapped,
                        // at 9 moves backward, and at 2 moves forward.
                        if (controller.getCurrentFeedPosition() == photo.positionInMainFeed) {
                            feedPosition = controller.getCurrentFeedPosition();
                        } else {

                            // One slot ahead needs no DAO change.
                            if (controller.getCurrentFeedPosition() + 1 == photo.positionInMainFeed) {
                                feedPosition = controller.getCurrentFeedPosition() + 1;
                            } else if (controller.getCurrentFeedPosition() - 1 == photo.positionInMainFeed) {
                                FeedPhotoRepository feedPhotoRepository = controller.wallpaperPhotosDataProvider;
                                long currentFeedPosition1 = controller.getCurrentFeedPosition();
                                Objects.requireNonNull(feedPhotoRepository);
                                feedPosition = feedPhotoRepository.feedPhotoDao.swapPhotoPosition(currentFeedPosition1, photo);
                            } else if (controller.getCurrentFeedPosition() < photo.positionInMainFeed) {
                                FeedPhotoRepository feedPhotoRepository = controller.wallpaperPhotosDataProvider;
                                long currentFeedPosition1 = controller.getCurrentFeedPosition();
                                Objects.requireNonNull(feedPhotoRepository);
                                feedPosition = feedPhotoRepository.feedPhotoDao.movePhotoBackward(currentFeedPosition1, photo);
                            } else if (controller.getCurrentFeedPosition() > photo.positionInMainFeed) {
                                FeedPhotoRepository feedPhotoRepository = controller.wallpaperPhotosDataProvider;
                                long currentFeedPosition1 = controller.getCurrentFeedPosition();
                                Objects.requireNonNull(feedPhotoRepository);
                                feedPosition = feedPhotoRepository.feedPhotoDao.movePhotoForward(currentFeedPosition1, photo);
                            } else {
                                feedPosition = controller.getCurrentFeedPosition();
                            }
                        }
                    }
                    // Boxed so the Rx chain receives a Long.
                    return Long.valueOf(feedPosition);
                }
            }
        }

}
