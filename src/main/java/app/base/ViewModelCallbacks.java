/*
 * Connects RxJava streams to a BaseViewModel, switched by kind: it unlocks premium photos, pairs a
 * new photo list with its DiffUtil result and pushes events into the owner's UI state LiveData. A
 * list passes through apply(o) to be diffed against owner.getFeedPhotos(); kind 3 of accept then
 * publishes it and replaces those feed photos, so each later diff runs against the list last
 * shown. Other kinds map subscription, user, scroll, transition and finish events to
 * PhotoDetailsEvent values, and error kinds go to handleError.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import app.events.PhotoDetailsEvent;
import app.images.PhotoDiffCallback;
import app.model.FeedPhoto;
import app.model.UnlockedPhoto;
import app.wallpaper3.WallpaperEvent;
import app.wallpaper3.PhotoPositionEvent;
import app.wallpaper3.TransitionEndEvent;

import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.SourceType;

import bf.i_2;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;

import java.util.List;

public final class ViewModelCallbacks implements BiFunction, Consumer, Function {

    public final BaseViewModel owner;
    /**
     * Only accept switches on it; both apply methods behave the same for every kind.
     */
    public final int kind;

    public ViewModelCallbacks(BaseViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        BaseViewModel owner = this.owner;
        Iterable<FeedPhoto> it = (Iterable<FeedPhoto>) (List) o;
        List<UnlockedPhoto> unlockedIds = (List<UnlockedPhoto>) o2;
        i_2.f(owner, "this$0");
        i_2.f(it, "photos");
        i_2.f(unlockedIds, "unlockedIds");
        // In history, premium flags are left as they are; elsewhere a premium photo is unlocked
        // when unlockedIds contains, by UnlockedPhoto.equals, one built from the photo's source id
        // and album id. Photos change in place, the same list is returned, and a non-premium photo
        // never becomes premium.
        if (owner.getNavigator().getSourceType() != SourceType.HISTORY) {
            for (FeedPhoto feedPhoto : it) {
                if (feedPhoto.isPremium) {
                    feedPhoto.isPremium = !unlockedIds.contains(new UnlockedPhoto(feedPhoto.photoIdFromSource, feedPhoto.albumId, 0L, 4));
                }
            }
        }
        return it;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 1:
                BaseViewModel owner2 = this.owner;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
                i_2.f(owner2, "this$0");
                // The Disposable's arrival alone resets the UI state to Idle.
                owner2.getUiState().setValue(PhotoDetailsEvent.Idle.INSTANCE);
                return;
            case 3:
                BaseViewModel owner3 = this.owner;
                Pair pair = (Pair) o;
                i_2.f(owner3, "this$0");
                List list = (List) pair.getFirst();
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) pair.getSecond();
                // The event is published before getFeedPhotos() is replaced; setValue must run on
                // the main thread and notifies active observers at once, so they see the old feed
                // list during it. The replacement keeps the baseline that apply(o) diffs against
                // in step with what was shown.
                owner3.getUiState().setValue(new PhotoDetailsEvent.PhotosUpdated(list, diffResult));
                owner3.getFeedPhotos().clear();
                owner3.getFeedPhotos().addAll(list);
                return;
            case 4:
                BaseViewModel owner4 = this.owner;
                Throwable th2 = (Throwable) o;
                i_2.f(owner4, "this$0");
                i_2.e(th2, "error");
                // Kinds 4, 8 and every unlisted kind, including 0 and 2, treat the argument as a
                // Throwable for handleError.
                owner4.handleError(th2);
                return;
            case 5:
                BaseViewModel owner5 = this.owner;
                SplashyUser splashyUser = (SplashyUser) o;
                i_2.f(owner5, "this$0");
                MutableLiveData<PhotoDetailsEvent> uiState = owner5.getUiState();
                i_2.e(splashyUser, "user");
                uiState.setValue(new PhotoDetailsEvent.UserStatusChanged(splashyUser));
                return;
            case 6:
                BaseViewModel owner6 = this.owner;
                WallpaperEvent finishEvent = (WallpaperEvent) o;
                i_2.f(owner6, "this$0");
                owner6.getUiState().setValue(PhotoDetailsEvent.Finished.INSTANCE);
                return;
            case 7:
                BaseViewModel owner7 = this.owner;
                PhotoPositionEvent photoPositionEvent = (PhotoPositionEvent) o;
                i_2.f(owner7, "this$0");
                owner7.getUiState().setValue(new PhotoDetailsEvent.UserScrolledToPositionInPhotoDetailsViewPager(photoPositionEvent.position));
                return;
            case 8:
                BaseViewModel owner8 = this.owner;
                Throwable th3 = (Throwable) o;
                i_2.f(owner8, "this$0");
                i_2.e(th3, "error");
                owner8.handleError(th3);
                return;
            case 9:
                BaseViewModel owner9 = this.owner;
                TransitionEndEvent transitionEndEvent = (TransitionEndEvent) o;
                i_2.f(owner9, "this$0");
                owner9.getUiState().setValue(new PhotoDetailsEvent.TransitionAnimationEnded(transitionEndEvent.position));
                return;
            default:
                BaseViewModel owner10 = this.owner;
                Throwable th4 = (Throwable) o;
                i_2.f(owner10, "this$0");
                i_2.e(th4, "error");
                owner10.handleError(th4);
                return;
        }
    }

    @Override
    public final Object apply(Object o) {
        BaseViewModel owner = this.owner;
        List list = (List) o;
        i_2.f(owner, "this$0");
        i_2.e(list, "photos");
        // calculateDiff runs synchronously on whichever thread calls apply, and its cost grows
        // with the size of both lists.
        return new Pair<>(list, DiffUtil.calculateDiff(new PhotoDiffCallback(list, owner.getFeedPhotos())));
    }
}
