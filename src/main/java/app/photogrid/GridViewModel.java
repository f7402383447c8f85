package app.photogrid;

import androidx.lifecycle.e0_2;

import bf.i_2;

import app.base.BaseViewModel;
import app.contract.UseCaseContract;
import app.dispatch.BaseGridFragment;
import app.events.PhotoDetailsEvent;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.rxevents.GridRefreshEvent;
import app.settings2.UserProvider;
import app.di4.AppDependencies;
import unlock.UnlockedPhotoSource;
import app.support.RxSubscribeUtils;
import app.support2.DispatchCallback;
import app.support2.ReportCallback;
import repository.PhotoRepository;

import java.util.ArrayList;

/**
 * Grid screen state. It subscribes to the bus for refreshes as soon as it is constructed.
 */
public final class GridViewModel extends BaseViewModel {
    public final BaseGridFragment.GridArgs args;
    public final e0_2<PhotoDetailsEvent> baseGridFragmentData;
    public final bn.b_2 disposables;
    public final PhotoRepository useCaseContract;
    public final UnlockedPhotoSource unlockedPhotosUseCase;
    public final ArrayList<FeedPhoto> photos;
    public final SubjectRegistry rxBus;

    public GridViewModel(BaseGridFragment.GridArgs gridArgs, AppDependencies firebaseSettings, PhotoRepository photoRepository, ArrayList<FeedPhoto> photos, SubjectRegistry rxBus, e0_2<PhotoDetailsEvent> baseGridFragmentData, bn.b_2 disposables, UserProvider userProvider, UnlockedPhotoSource unlockedPhotoSource) {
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
        new e0_2<>();

        // Refresh the grid whenever a GridRefreshEvent is posted on the bus
        i_2.f(rxBus, "<this>");
        // Refresh subscriptions are created before loadData(), so a refresh posted during the
        // first load is still handled.
        an.i_2 refreshEvents = rxBus.observe(GridRefreshEvent.class);
        an.n_2 io = un.a_2.c;
        i_2.e(io, "io()");
        an.i_2 cacheObservable = refreshEvents.t(io)
                .p(zm.b_2.a());

        // Added to disposables, so disposing that shared container ends these refreshes.
        RxSubscribeUtils.addTo(cacheObservable.r(new GridRefreshConsumer(this, 0), DispatchCallback.FIVE, fn.a_2.c), disposables);

        // Refresh the grid on SplashyUser emissions
        an.i_2 userObservable = androidx.activity.i_2.g(rxBus)
                .o(ReportCallback.SIX)
                .j();

        i_2.e(io, "io()");
        RxSubscribeUtils.addTo(userObservable.t(io)
                .p(zm.b_2.a())
                .r(new GridRefreshConsumer(this, 1), fn.a_2.e, fn.a_2.c), disposables);

        // loadData() runs last, after every field is assigned, because it is called from the
        // constructor.
        loadData();
    }

    @Override
    public UseCaseContract getUseCaseContract() {
        return useCaseContract;
    }

    @Override
    public BaseGridFragment.GridArgs getArgs() {
        return args;
    }

    @Override
    public e0_2<PhotoDetailsEvent> getBaseGridFragmentData() {
        return baseGridFragmentData;
    }

    @Override
    public bn.b_2 getDisposables() {
        return disposables;
    }

    @Override
    public UnlockedPhotoSource getUnlockedPhotosUseCase() {
        return unlockedPhotosUseCase;
    }

    @Override
    public ArrayList<FeedPhoto> getPhotosList() {
        return photos;
    }

    @Override
    public SubjectRegistry getRxBus() {
        return rxBus;
    }
}
