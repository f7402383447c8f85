/*
 * Acts as one callback object per step of the view model's RxJava pipelines, with the id fixed at
 * construction choosing the branch in accept or apply. Ids 3 and 4, used in apply, either pass
 * each Notification through unchanged or flat-map it into extra lookups. The remaining apply
 * branch computes a DiffUtil result against a snapshot of the shared photos list. The accept
 * branches write outcomes back into the view model: they set its state LiveData, store the user,
 * bump the rate-us counter or forward throwables to showError. The photos list is the shared
 * state, and both the diff step and id 6 lock on it.
 */
package app.photodetails3;

import io.reactivex.Notification;

import androidx.recyclerview.widget.DiffUtil;

import app.images.PhotoDiffCallback;
import app.model.FeedPhoto;
import app.photos.state.PhotosViewState;
import app.support2.CaseDispatcher;
import app.wallpaper3.WallpaperEvent;

import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.SourceType;

import bf.i_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import io.reactivex.internal.operators.observable.ObservableJust;

import kotlin.Pair;
import kotlin.Unit;

// Callbacks of the view model's streams; the id selects which step runs.
public final class PhotoDetailsCallback implements Consumer, Function {
    /**
     * Selects the branch; an id with no case of its own falls into the default branch of whichever
     * method the stream calls, so 13 reports an error in accept and 5 computes the diff in apply.
     */
    public final int id;
    /**
     * The view model every branch reads, and the one accept writes its results into instead of
     * returning them.
     */
    public final PhotoDetailsViewModel presenter;

    public PhotoDetailsCallback(PhotoDetailsViewModel presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Cases 1, 7, 9, 11 and default all end in showError, so a null throwable on any of them
        // leaves state unchanged.
        switch (this.id) {
            case 0:
                PhotoDetailsViewModel photoDetailsViewModel = this.presenter;
                WallpaperEvent wallpaperEvent = (WallpaperEvent) obj;
                i_2.f(photoDetailsViewModel, "this$0");
                // The wallpaper event's contents are ignored; any arrival resets the screen to the
                // empty state.
                photoDetailsViewModel.state.setValue(PhotosViewState.PhotosEmptyState.INSTANCE);
                return;
            case 1:
                PhotoDetailsViewModel photoDetailsViewModel2 = this.presenter;
                Throwable th = (Throwable) obj;
                i_2.f(photoDetailsViewModel2, "this$0");
                photoDetailsViewModel2.showError(th);
                return;
            case 2:
                PhotoDetailsViewModel photoDetailsViewModel3 = this.presenter;
                SplashyUser splashyUser = (SplashyUser) obj;
                i_2.f(photoDetailsViewModel3, "this$0");
                i_2.e(splashyUser, "it");
                // The user is stored before the state is posted, since setValue notifies active
                // observers at once, and any observer reading user then sees the new one.
                photoDetailsViewModel3.user = splashyUser;
                photoDetailsViewModel3.state.setValue(PhotosViewState.PhotosCompletedState.INSTANCE);
                return;
            case 6:
                PhotoDetailsViewModel photoDetailsViewModel4 = this.presenter;
                Pair pair = (Pair) obj;
                i_2.f(photoDetailsViewModel4, "this$0");
                Notification notification = (Notification) pair.getFirst();
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) pair.getSecond();
                // An error notification stops here, so photos keeps its last list and no diff is
                // posted.
                if (notification.isOnError()) {
                    photoDetailsViewModel4.showError(notification.getError());
                    return;
                }
                photoDetailsViewModel4.state.setValue(new PhotosViewState.PhotosUpdatedState((List) notification.getValue(), diffResult));
                // Locks the same list object as the diff branch in apply, so the snapshot copy
                // made there never sees a half-replaced list.
                synchronized (photoDetailsViewModel4.photos) {
                    // The list is cleared and refilled in place rather than reassigned, so the
                    // lock object and every holder of this list reference see the current
                    // contents.
                    photoDetailsViewModel4.photos.clear();
                    ArrayList<FeedPhoto> arrayList = photoDetailsViewModel4.photos;
                    Object value = notification.getValue();
                    i_2.c(value);
                    arrayList.addAll((Collection) value);
                }
                return;
            case 7:
                PhotoDetailsViewModel photoDetailsViewModel5 = this.presenter;
                Throwable th2 = (Throwable) obj;
                i_2.f(photoDetailsViewModel5, "this$0");
                photoDetailsViewModel5.showError(th2);
                return;
            case 8:
                PhotoDetailsViewModel photoDetailsViewModel6 = this.presenter;
                Unit result = (Unit) obj;
                i_2.f(photoDetailsViewModel6, "this$0");
                // Cases 8, 10 and 12 share this shape: one increment of the rate-us counter per
                // success, then the empty state.
                photoDetailsViewModel6.sharedPreferences.incrementRateUsCount();
                photoDetailsViewModel6.state.setValue(PhotosViewState.PhotosEmptyState.INSTANCE);
                return;
            case 9:
                PhotoDetailsViewModel photoDetailsViewModel7 = this.presenter;
                Throwable th3 = (Throwable) obj;
                i_2.f(photoDetailsViewModel7, "this$0");
                photoDetailsViewModel7.showError(th3);
                return;
            case 10:
                PhotoDetailsViewModel photoDetailsViewModel8 = this.presenter;
                Unit result2 = (Unit) obj;
                i_2.f(photoDetailsViewModel8, "this$0");
                photoDetailsViewModel8.sharedPreferences.incrementRateUsCount();
                photoDetailsViewModel8.state.setValue(PhotosViewState.PhotosEmptyState.INSTANCE);
                return;
            case 11:
                PhotoDetailsViewModel photoDetailsViewModel9 = this.presenter;
                Throwable th4 = (Throwable) obj;
                i_2.f(photoDetailsViewModel9, "this$0");
                photoDetailsViewModel9.showError(th4);
                return;
            case 12:
                PhotoDetailsViewModel photoDetailsViewModel10 = this.presenter;
                Boolean bool = (Boolean) obj;
                i_2.f(photoDetailsViewModel10, "this$0");
                photoDetailsViewModel10.sharedPreferences.incrementRateUsCount();
                photoDetailsViewModel10.state.setValue(PhotosViewState.PhotosEmptyState.INSTANCE);
                return;
            default:
                PhotoDetailsViewModel photoDetailsViewModel11 = this.presenter;
                Throwable th5 = (Throwable) obj;
                i_2.f(photoDetailsViewModel11, "this$0");
                photoDetailsViewModel11.showError(th5);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 3:
                PhotoDetailsViewModel photoDetailsViewModel = this.presenter;
                Notification notification = (Notification) obj;
                i_2.f(photoDetailsViewModel, "this$0");
                // For the favorites source, or for a non-value notification such as an error or
                // completion, the notification is re-emitted as a single-item observable so the
                // next flatMap still receives it.
                if (photoDetailsViewModel.sourceType == SourceType.FAVORITES || !notification.isOnNext()) {
                    Objects.requireNonNull(notification, "item is null");
                    return new ObservableJust<>(notification);
                }
                Object value = notification.getValue();
                i_2.c(value);
                // Otherwise each emission of favoritePhotos.cells() is flat-mapped, together with
                // this notification and its list, through CaseDispatcher.
                return photoDetailsViewModel.favoritePhotos.cells().flatMap(new CaseDispatcher(notification, (List) value));
            case 4:
                PhotoDetailsViewModel photoDetailsViewModel2 = this.presenter;
                Notification notification2 = (Notification) obj;
                i_2.f(photoDetailsViewModel2, "this$0");
                // Same pass-through rule as id 3, but the step is skipped for the history source
                // instead of favorites.
                if (photoDetailsViewModel2.sourceType == SourceType.HISTORY || !notification2.isOnNext()) {
                    Objects.requireNonNull(notification2, "item is null");
                    return new ObservableJust<>(notification2);
                }
                Object value2 = notification2.getValue();
                i_2.c(value2);
                // Each emission of the unlocked-photos query is flat-mapped with the current list
                // through PhotoListCallback with id 0.
                return photoDetailsViewModel2.unlockedPhotos.unlockedPhotoDataProvider.unlockedPhotosDao.observeAll().flatMap(new PhotoListCallback((List) value2, 0));
            default:
                PhotoDetailsViewModel photoDetailsViewModel3 = this.presenter;
                Notification notification3 = (Notification) obj;
                i_2.f(photoDetailsViewModel3, "this$0");
                // Errors and completions are paired with a null DiffResult; only value
                // notifications are diffed.
                if (!notification3.isOnNext()) {
                    return new Pair<>(notification3, null);
                }
                Object value3 = notification3.getValue();
                i_2.c(value3);
                // The diff runs against a copy of photos taken now; id 6 replaces photos only after
                // posting this result.
                ArrayList<FeedPhoto> snapshot;
                synchronized (photoDetailsViewModel3.photos) {
                    snapshot = new ArrayList<>(photoDetailsViewModel3.photos);
                }
                // calculateDiff runs here, upstream of observeOn, so the diff work stays off the
                // thread that delivers to id 6, which receives the notification and its DiffResult
                // together in this Pair.
                return new Pair<>(notification3, DiffUtil.calculateDiff(new PhotoDiffCallback((List) value3, snapshot)));
        }
    }
}
