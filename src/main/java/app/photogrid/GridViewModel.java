/*
 * Grid screen view model. It stores the state handed to it by GridViewModelFactory and subscribes
 * to two bus streams. Each stream resets the UI state to Idle and invalidates the photo repository
 * through GridRefreshConsumer. Both subscriptions go into the shared CompositeDisposable, so
 * disposing that composite ends them. The overridden accessors expose the stored fields to
 * BaseViewModel.
 */
package app.photogrid;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import bf.i_2;

import app.base.BaseViewModel;
import app.photos.contract.CellRepository;
import app.dispatch.BaseGridFragment;
import app.events.PhotoDetailsEvent;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.rxevents.GridRefreshEvent;
import app.settings2.UserProvider;
import app.di4.AppDependencies;
import unlock.UnlockedPhotoSource;
import app.support.RxSubscribeUtils;
import app.support2.ResultCallback;
import repository.PhotoRepository;

import java.util.ArrayList;

public final class GridViewModel extends BaseViewModel {
    public final BaseGridFragment.GridArgs args;
    public final MutableLiveData<PhotoDetailsEvent> baseGridFragmentData;
    public final CompositeDisposable disposables;
    public final PhotoRepository useCaseContract;
    public final UnlockedPhotoSource unlockedPhotosUseCase;
    public final ArrayList<FeedPhoto> photos;
    public final SubjectRegistry rxBus;

    /**
     * The subscriptions are created in the constructor, so each new instance adds two more to the
     * composite it was given.
     */
    public GridViewModel(BaseGridFragment.GridArgs gridArgs, AppDependencies firebaseSettings, PhotoRepository photoRepository, ArrayList<FeedPhoto> photos, SubjectRegistry rxBus, MutableLiveData<PhotoDetailsEvent> baseGridFragmentData, CompositeDisposable disposables, UserProvider userProvider, UnlockedPhotoSource unlockedPhotoSource) {
        i_2.f(gridArgs, "args");
        i_2.f(firebaseSettings, "getFirebaseSettingsUseCase");
        i_2.f(photoRepository, "useCaseContract");
        i_2.f(photos, "photosList");
        i_2.f(rxBus, "rxBus");
        i_2.f(baseGridFragmentData, "baseGridFragmentData");
        i_2.f(disposables, "disposables");
        i_2.f(userProvider, "getUserUseCase");
        i_2.f(unlockedPhotoSource, "getUnlockedPhotosUseCase");
        this.args = gridArgs;
        this.useCaseContract = photoRepository;
        this.photos = photos;
        this.rxBus = rxBus;
        this.baseGridFragmentData = baseGridFragmentData;
        this.disposables = disposables;
        this.unlockedPhotosUseCase = unlockedPhotoSource;
        new MutableLiveData<>();

        // Refresh the grid whenever a GridRefreshEvent is posted on the bus
        i_2.f(rxBus, "<this>");
        // Emissions of GridRefreshEvent on the bus are subscribed on the io scheduler and
        // delivered through zm.b_2.a().
        Observable refreshEvents = rxBus.observeValue(GridRefreshEvent.class);
        Scheduler io = un.a_2.c;
        i_2.e(io, "io()");
        Observable cacheObservable = refreshEvents.subscribeOn(io)
                .observeOn(zm.b_2.a());

        // Kind 0 handles refresh events. ResultCallback.FIVE takes the error slot and fn.a_2.c the
        // completion slot.
        RxSubscribeUtils.addTo(cacheObservable.subscribe(new GridRefreshConsumer(this, 0), ResultCallback.FIVE, fn.a_2.c), disposables);

        // Refresh the grid on SplashyUser emissions
        Observable userObservable = androidx.activity.i_2.g(rxBus)
                .map(ResultCallback.FIVE)
                .distinctUntilChanged();

        i_2.e(io, "io()");
        // distinctUntilChanged means two equal mapped values in a row trigger only one refresh. A
        // changed value refreshes again.
        RxSubscribeUtils.addTo(userObservable.subscribeOn(io)
                .observeOn(zm.b_2.a())
                .subscribe(new GridRefreshConsumer(this, 1), fn.a_2.e, fn.a_2.c), disposables);

        // Called last, after every field the accessors return has been assigned.
        loadData();
    }

    @Override
    public CellRepository getRxBus() {
        return useCaseContract;
    }

    @Override
    public BaseGridFragment.GridArgs getNavigator() {
        return args;
    }

    @Override
    public MutableLiveData<PhotoDetailsEvent> getUiState() {
        return baseGridFragmentData;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public UnlockedPhotoSource getRepository() {
        return unlockedPhotosUseCase;
    }

    @Override
    public ArrayList<FeedPhoto> getFeedPhotos() {
        return photos;
    }

    @Override
    public SubjectRegistry getFirebaseProvider() {
        return rxBus;
    }
}
