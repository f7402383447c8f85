/*
 * A view model for a photo grid that stores its grid arguments, presenter, photo list, event bus,
 * UI-state LiveData, disposables and photo source, and returns each of them unchanged through the
 * BaseViewModel overrides. On construction it subscribes to the bus so that mapped events reach a
 * CallbackDispatcher on the main thread. That subscription goes into the shared
 * CompositeDisposable. The constructor then calls loadData and updateFavorites, in that order.
 * favoritesState, also exposed as the read-only favorites, records whether the favorites source id
 * is among the selected source ids kept in the preferences store.
 */
package app.favorites2;

import androidx.activity.i_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import app.base.BaseViewModel;
import app.callbacks.CallbackDispatcher;
import app.dispatch.BaseGridFragment;
import app.di4.AppDependencies;
import app.events.PhotoDetailsEvent;
import app.favorites.FavoritePhotosPresenter;
import app.model.FeedPhoto;
import app.photos.contract.CellRepository;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.sources.SourceChangeResetter;
import app.support.RxSubscribeUtils;
import app.support2.ResultCallback;
import app.userstatus.UserStatus2;

import art.splashy.splashy.data.models.helper.SourceType;

import bf.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import unlock.UnlockedPhotoSource;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FavoritesViewModel extends BaseViewModel {

    /**
     * Holds the same object as favoritesState. Observers see every value that updateFavorites
     * sets, but code that holds only this field cannot set a value.
     */
    public final LiveData<Boolean> favorites;

    /**
     * Created in the constructor with no initial value, so its observers receive nothing until
     * something sets a value on it.
     */
    public final MutableLiveData<UserStatus2> navigationEvents;

    public final EncryptedPrefsStore sharedPreferences;
    public final ArrayList<FeedPhoto> photosList;
    public final SubjectRegistry rxBus;
    public final FavoritePhotosPresenter useCaseContract;
    public final UserProvider userUseCase;
    /**
     * Starts at FALSE so it never holds null. The constructor's final call to updateFavorites
     * replaces that with the stored selection.
     */
    public final MutableLiveData<Boolean> favoritesState;
    /**
     * Receives the bus subscription made in the constructor. getDisposables returns this same
     * instance.
     */
    public final CompositeDisposable disposables;
    public final SourceChangeResetter sourceChangesUseCase;
    public final UnlockedPhotoSource unlockedPhotosUseCase;

    public final MutableLiveData<PhotoDetailsEvent> baseGridFragmentData;

    public final BaseGridFragment.GridArgs args;


    /**
     * Every argument goes through checkNotNullParameter, with its parameter name, before any field
     * is assigned.
     */
    public FavoritesViewModel(BaseGridFragment.GridArgs args, AppDependencies getFirebaseSettingsUseCase, FavoritePhotosPresenter useCaseContract, ArrayList<FeedPhoto> photosList, SubjectRegistry rxBus, MutableLiveData<PhotoDetailsEvent> baseGridFragmentData, CompositeDisposable disposables, UserProvider getUserUseCase, UnlockedPhotoSource getUnlockedPhotosUseCase, EncryptedPrefsStore sharedPreferencesHelper, SourceChangeResetter sourceChangesBroadcastUseCase) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
        Intrinsics.checkNotNullParameter(useCaseContract, "useCaseContract");
        Intrinsics.checkNotNullParameter(photosList, "photosList");
        Intrinsics.checkNotNullParameter(rxBus, "rxBus");
        Intrinsics.checkNotNullParameter(baseGridFragmentData, "baseGridFragmentData");
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        Intrinsics.checkNotNullParameter(getUserUseCase, "getUserUseCase");
        Intrinsics.checkNotNullParameter(getUnlockedPhotosUseCase, "getUnlockedPhotosUseCase");
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        Intrinsics.checkNotNullParameter(sourceChangesBroadcastUseCase, "sourceChangesBroadcastUseCase");
        this.args = args;
        this.useCaseContract = useCaseContract;
        this.photosList = photosList;
        this.rxBus = rxBus;
        this.baseGridFragmentData = baseGridFragmentData;
        this.disposables = disposables;
        this.userUseCase = getUserUseCase;
        this.unlockedPhotosUseCase = getUnlockedPhotosUseCase;
        this.sharedPreferences = sharedPreferencesHelper;
        this.sourceChangesUseCase = sourceChangesBroadcastUseCase;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.navigationEvents = mutableLiveData2;
        this.favoritesState = new MutableLiveData<>(Boolean.FALSE);
        this.favorites = this.favoritesState;
        // Bus events are mapped on the io scheduler and handled on the main thread
        Observable source = i_2.g(rxBus);
        ResultCallback resultCallback = ResultCallback.FIVE;
        Observable mapped = source.map(resultCallback);
        Scheduler ioScheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
        // Events are delivered on the main thread. So a view model built on that thread finishes
        // this constructor, including loadData and updateFavorites, before CallbackDispatcher gets
        // any event with it. The subscription is added to disposables, the container that
        // getDisposables returns.
        RxSubscribeUtils.addTo(mapped.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(this), fn.a_2.e, fn.a_2.c), disposables);
        loadData();
        // Runs last so that, once construction returns, favoritesState reflects the stored source
        // selection instead of its initial FALSE.
        updateFavorites();
    }

    /**
     * Each override below returns a constructor argument as it was stored. Note that getRxBus
     * returns the presenter, while the bus itself comes out of getFirebaseProvider.
     */
    @Override
    public CellRepository getRxBus() {
        return this.useCaseContract;
    }

    @Override
    public BaseGridFragment.GridArgs getNavigator() {
        return this.args;
    }

    @Override
    public MutableLiveData<PhotoDetailsEvent> getUiState() {
        return this.baseGridFragmentData;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    public UnlockedPhotoSource getRepository() {
        return this.unlockedPhotosUseCase;
    }

    @Override
    public ArrayList<FeedPhoto> getFeedPhotos() {
        return this.photosList;
    }

    @Override
    public SubjectRegistry getFirebaseProvider() {
        return this.rxBus;
    }

    /**
     * Gives true when the selected source ids include the favorites source id; for example, a
     * selection holding only other sources gives false. It uses setValue, so it must run on the
     * main thread, and active observers are notified at once.
     */
    public final void updateFavorites() {
        this.favoritesState.setValue(this.sharedPreferences.getSelectedSourceIds().contains(SourceType.FAVORITES.getId()));
    }

}
