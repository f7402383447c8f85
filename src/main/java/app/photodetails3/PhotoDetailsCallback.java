package app.photodetails3;

import an.h_2;

import androidx.recyclerview.widget.DiffUtil;

import app.images.PhotoDiffCallback;
import app.model.FeedPhoto;
import app.photos.state.PhotosViewState;
import app.support2.CaseDispatcher;
import app.wallpaper3.WallpaperEvent;

import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.SourceType;

import bf.i_2;

import dn.d_2;
import dn.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import ln.s_2;

import xn.j_2;
import xn.r_2;

// Callbacks of the view model's streams; the id selects which step runs.
public final class PhotoDetailsCallback implements d_2, f_2 {
    public final int id;
    public final PhotoDetailsViewModel presenter;

    public PhotoDetailsCallback(PhotoDetailsViewModel presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    /**
     * Ids 0-2 and 6-12 are handled here, and any other id goes to the error branch. obj must match
     * the cast for the id, or a ClassCastException follows.
     */
    @Override
    public void accept(Object obj) {
        switch (this.id) {
            case 0:
                PhotoDetailsViewModel photoDetailsViewModel = this.presenter;
                WallpaperEvent wallpaperEvent = (WallpaperEvent) obj;
                i_2.f(photoDetailsViewModel, "this$0");
                photoDetailsViewModel.state.i(PhotosViewState.PhotosEmptyState.INSTANCE);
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
                // The user is stored before the completed state is posted, so an observer reacting
                // to that state finds the new user.
                photoDetailsViewModel3.user = splashyUser;
                photoDetailsViewModel3.state.i(PhotosViewState.PhotosCompletedState.INSTANCE);
                return;
            case 6:
                PhotoDetailsViewModel photoDetailsViewModel4 = this.presenter;
                j_2 pair = (j_2) obj;
                i_2.f(photoDetailsViewModel4, "this$0");
                h_2 notification = (h_2) pair.t;
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) pair.u;
                // An error notification goes to showError and leaves photos as it was, so the next
                // diff still compares against the list on screen.
                if (notification.a instanceof qn.d_2.b_2) {
                    photoDetailsViewModel4.showError(notification.a());
                    return;
                }
                // The state is posted before photos is replaced because the diff was computed
                // against the old list. photos must then hold the new elements so the next id 5
                // diff starts from what is shown.
                photoDetailsViewModel4.state.i(new PhotosViewState.PhotosUpdatedState((List) notification.b(), diffResult));
                photoDetailsViewModel4.photos.clear();
                ArrayList<FeedPhoto> arrayList = photoDetailsViewModel4.photos;
                Object value = notification.b();
                i_2.c(value);
                arrayList.addAll((Collection) value);
                return;
            case 7:
                PhotoDetailsViewModel photoDetailsViewModel5 = this.presenter;
                Throwable th2 = (Throwable) obj;
                i_2.f(photoDetailsViewModel5, "this$0");
                photoDetailsViewModel5.showError(th2);
                return;
            case 8:
                PhotoDetailsViewModel photoDetailsViewModel6 = this.presenter;
                r_2 result = (r_2) obj;
                i_2.f(photoDetailsViewModel6, "this$0");
                photoDetailsViewModel6.sharedPreferences.recordAction();
                photoDetailsViewModel6.state.i(PhotosViewState.PhotosEmptyState.INSTANCE);
                return;
            case 9:
                PhotoDetailsViewModel photoDetailsViewModel7 = this.presenter;
                Throwable th3 = (Throwable) obj;
                i_2.f(photoDetailsViewModel7, "this$0");
                photoDetailsViewModel7.showError(th3);
                return;
            case 10:
                PhotoDetailsViewModel photoDetailsViewModel8 = this.presenter;
                r_2 result2 = (r_2) obj;
                i_2.f(photoDetailsViewModel8, "this$0");
                photoDetailsViewModel8.sharedPreferences.recordAction();
                // Unlike ids 8 and 12, this only records the action and leaves the view state
                // unchanged.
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
                photoDetailsViewModel10.sharedPreferences.recordAction();
                photoDetailsViewModel10.state.i(PhotosViewState.PhotosEmptyState.INSTANCE);
                return;
            // Id 13, the wallpaper error handler, lands here, as would any unlisted id.
            default:
                PhotoDetailsViewModel photoDetailsViewModel11 = this.presenter;
                Throwable th5 = (Throwable) obj;
                i_2.f(photoDetailsViewModel11, "this$0");
                photoDetailsViewModel11.showError(th5);
                return;
        }
    }

    /**
     * Ids 3 and 4 return a source built from the notification; any other id, 5 in practice, pairs
     * the notification with a diff.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 3:
                PhotoDetailsViewModel photoDetailsViewModel = this.presenter;
                h_2 notification = (h_2) obj;
                i_2.f(photoDetailsViewModel, "this$0");
                // Favorites sources and notifications without a value skip the favorites lookup
                // and are wrapped as they are. Otherwise the list is combined with the favorite
                // cells through CaseDispatcher.
                if (photoDetailsViewModel.sourceType == SourceType.FAVORITES || !notification.c()) {
                    Objects.requireNonNull(notification, "item is null");
                    return new s_2(notification);
                }
                Object value = notification.b();
                i_2.c(value);
                return photoDetailsViewModel.favoritePhotos.cells().m(new CaseDispatcher(notification, (List) value));
            case 4:
                PhotoDetailsViewModel photoDetailsViewModel2 = this.presenter;
                h_2 notification2 = (h_2) obj;
                i_2.f(photoDetailsViewModel2, "this$0");
                // Same rule as id 3, but for history sources against the unlocked photos.
                if (photoDetailsViewModel2.sourceType == SourceType.HISTORY || !notification2.c()) {
                    Objects.requireNonNull(notification2, "item is null");
                    return new s_2(notification2);
                }
                Object value2 = notification2.b();
                i_2.c(value2);
                return photoDetailsViewModel2.unlockedPhotos.repository.source.getUnlockedPhotos().m(new PhotoListCallback((List) value2, 0));
            default:
                PhotoDetailsViewModel photoDetailsViewModel3 = this.presenter;
                h_2 notification3 = (h_2) obj;
                i_2.f(photoDetailsViewModel3, "this$0");
                // Without a value there is nothing to diff, so the pair carries a null diff
                // result; id 6 still receives the notification.
                if (!notification3.c()) {
                    return new j_2<>(notification3, null);
                }
                Object value3 = notification3.b();
                i_2.c(value3);
                // The diff runs against photos as it is now; id 6 replaces photos only after
                // posting this result.
                return new j_2<>(notification3, DiffUtil.calculateDiff(new PhotoDiffCallback((List) value3, photoDetailsViewModel3.photos)));
        }
    }
}
