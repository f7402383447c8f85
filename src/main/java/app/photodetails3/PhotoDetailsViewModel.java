/*
 * Holds the photo-details screen's state and starts its data streams. The constructor subscribes
 * to the grid cells and passes each Notification through PhotoDetailsCallback steps 3 and 4
 * (favorites and unlocked-photo lookups), then step 5 (the diff against photos). It delivers the
 * results to steps 6 and 7, which post to state and replace photos. The photos list is shared
 * between the diff step and the delivery step, and both lock on the list itself. Every
 * subscription goes into disposables, which onCleared clears and disposes.
 */
package app.photodetails3;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import albums.AlbumsRepositoryHolder;

import app.di4.AppDependencies;
import app.favorites.FavoritePhotosPresenter;
import app.model.Album;
import app.model.FeedPhoto;
import app.photos.contract.CellRepository;
import app.photos.state.PhotosViewState;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.support.RxSubscribeUtils;
import app.support2.CaseDispatcher;
import app.wallpaper4.WallpaperController;
import app.wallpaper4.WallpaperSetTask;

import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import favorites.FavoritePhotoHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import unlock.PhotoFeedDependencies;
import unlock.UnlockedPhotoSource;

public final class PhotoDetailsViewModel extends ViewModel {
    public final AlbumsRepositoryHolder albumsUseCase;
    public final FavoritePhotoHolder updateFavorites;
    public List<Album> albums;
    public Disposable subscription;
    public final LiveData<Event> events;
    public final FavoritePhotosPresenter favoritePhotos;
    /**
     * Same object as events; writers use this mutable view and observers use the read-only one.
     */
    public final MutableLiveData<Event> eventSource;
    public final AppDependencies firebaseSettings;
    public final CellRepository gridFragmentUseCase;
    public boolean isBusy;
    public boolean isPremium;
    public final PhotoFeedDependencies unlockPremiumPhoto;
    public final UnlockedPhotoSource unlockedPhotos;
    /**
     * Owns every subscription made here, including the ones setWallpaper adds later.
     */
    public final CompositeDisposable disposables;
    public final SubjectRegistry rxBus;
    public final EncryptedPrefsStore sharedPreferences;
    /**
     * Current photo list; callback 6 replaces its contents in place and the diff step copies it,
     * both while holding this list's own lock.
     */
    public ArrayList<FeedPhoto> photos;
    public String photoId;
    /**
     * Decides which merge steps are skipped: FAVORITES skips step 3 and HISTORY skips step 4.
     */
    public SourceType sourceType;
    /**
     * Starts as the cached user and is overwritten by callback 2.
     */
    public SplashyUser user;
    public final WallpaperController wallpaperManager;
    /**
     * Single sink for every outcome of the callbacks: updated lists, errors, and the empty and
     * completed states.
     */
    public final MutableLiveData<PhotosViewState> state;

    /**
     * Two singleton events with no fields and no equals override, so they compare by identity.
     */
    public static abstract class Event {
        public Event() {}

        public Event(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public static final class Dismiss extends Event {

            public static final Dismiss INSTANCE = new Dismiss();

            public Dismiss() {
                super(null);
            }
        }

        public static final class Retry extends Event {

            public static final Retry INSTANCE = new Retry();

            public Retry() {
                super(null);
            }
        }
    }

    public PhotoDetailsViewModel(PhotoDetailsActivity.Args args, AppDependencies getFirebaseSettingsUseCase, SubjectRegistry rxBus, MutableLiveData<PhotosViewState> data, CompositeDisposable disposables, ArrayList<FeedPhoto> photosList, FavoritePhotoHolder updateFavoritesUseCase, FavoritePhotosPresenter getFavoritePhotosUseCase, WallpaperController setWallpaperManuallyUseCase, CellRepository gridFragmentUseCaseContract, UserProvider getUserUseCase, EncryptedPrefsStore sharedPreferencesHelper, PhotoFeedDependencies unlockPremiumPhotoUseCase, UnlockedPhotoSource getUnlockedPhotosUseCase, AlbumsRepositoryHolder getAlbumsUseCase) {
        MutableLiveData<Event> eventData = new MutableLiveData<>();
        this.eventSource = eventData;
        this.firebaseSettings = getFirebaseSettingsUseCase;
        this.rxBus = rxBus;
        this.state = data;
        this.disposables = disposables;
        this.photos = photosList;
        this.updateFavorites = updateFavoritesUseCase;
        this.favoritePhotos = getFavoritePhotosUseCase;
        this.wallpaperManager = setWallpaperManuallyUseCase;
        this.gridFragmentUseCase = gridFragmentUseCaseContract;
        this.sharedPreferences = sharedPreferencesHelper;
        this.unlockPremiumPhoto = unlockPremiumPhotoUseCase;
        this.unlockedPhotos = getUnlockedPhotosUseCase;
        this.albumsUseCase = getAlbumsUseCase;
        // The photo is identified by args.photoUrl, not by a separate id.
        this.photoId = args.photoUrl;
        this.sourceType = args.sourceType;
        this.user = getUserUseCase.getCachedUser();
        this.events = eventData;
        // Loads the grid photos on a new thread and delivers them, diffed against the current list, on the main thread
        Observable<Notification<List<FeedPhoto>>> cells = gridFragmentUseCaseContract.cells();
        Scheduler newThread = un.a_2.d;
        // Step 3 runs before step 4, so one notification can pass through both lookups; non-value
        // notifications pass through both unchanged.
        Observable checkedCells = cells.subscribeOn(newThread).flatMap(new PhotoDetailsCallback(this, 3)).flatMap(new PhotoDetailsCallback(this, 4));
        // Id 5 has no case of its own in apply and so runs the diff branch.
        PhotoDetailsCallback diffMapper = new PhotoDetailsCallback(this, 5);
        // Id 6 takes values and id 7 takes stream errors, fn.a_2.c is passed as the completion
        // action, and the result goes into disposables so onCleared ends it.
        RxSubscribeUtils.addTo(new ObservableMap<>(checkedCells, diffMapper).observeOn(zm.b_2.a()).subscribe(new PhotoDetailsCallback(this, 6), new PhotoDetailsCallback(this, 7), fn.a_2.c), disposables);
    }

    @Override
    public void onCleared() {
        // clear disposes the current subscriptions; dispose then makes the composite dispose at
        // once anything added to it afterwards.
        this.disposables.clear();
        this.disposables.dispose();
    }

    public final void showError(Throwable th) {
        // A null throwable is ignored and state keeps its current value.
        if (th != null) {
            this.state.setValue(new PhotosViewState.PhotosErrorState(th));
        }
    }

    // Runs the wallpaper task on the io scheduler and handles its result on the main thread
    public final void setWallpaper(FeedPhoto feedPhoto, int flag) {
        WallpaperController wallpaperManager = this.wallpaperManager;
        // Throws NullPointerException before any task is built if no controller was supplied.
        Objects.requireNonNull(wallpaperManager);
        WallpaperSetTask setTask = new WallpaperSetTask(wallpaperManager, feedPhoto, flag);
        SingleFromCallable fromTask = new SingleFromCallable<>(setTask);
        CaseDispatcher afterSet = new CaseDispatcher(wallpaperManager, feedPhoto);
        // The task's result passes through CaseDispatcher before it reaches the subscribers.
        SingleMap withAfterSet = new SingleMap<>(fromTask, afterSet);
        Scheduler io = un.a_2.c;
        // The task runs on the io scheduler, and success or failure is delivered after observeOn.
        Single single = new SingleSubscribeOn<>(withAfterSet, io).observeOn(zm.b_2.a());
        // Id 12 increments the rate-us counter and posts the empty state; id 13 has no case, so it
        // falls to the default branch and shows the error.
        Disposable observer = single.subscribe(new PhotoDetailsCallback(this, 12), new PhotoDetailsCallback(this, 13));
        RxSubscribeUtils.addTo(observer, this.disposables);
    }

}
