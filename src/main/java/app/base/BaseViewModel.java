package app.base;

import an.i_2;
import an.n_2;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.q0_2;

import app.dispatch.BaseGridFragment;
import app.events.PhotoDetailsEvent;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.support.RxSubscribeUtils;
import unlock.UnlockedPhotoSource;
import app.usecase.UseCase;
import app.wallpaper3.WallpaperEvent;

import java.util.ArrayList;

/**
 * Subclasses supply every collaborator through the abstract getters. This class only wires the
 * streams and tears them down.
 */
public abstract class BaseViewModel extends q0_2 {
    public bn.d_2 pendingLoad;
    public bn.d_2 pendingRefresh;
    public bn.d_2 pendingDetails;

    public abstract UnlockedPhotoSource getRepository();
    public abstract UseCase getRxBus();
    public abstract bn.b_2 getDisposables();
    public abstract e0_2<PhotoDetailsEvent> getUiState();
    public abstract ArrayList<FeedPhoto> getFeedPhotos();
    public abstract BaseGridFragment.GridArgs getNavigator();
    public abstract SubjectRegistry getFirebaseProvider();

    public final void loadData() {
        // Each callback index selects the step this view model runs for the stream.
        i_2 combined = i_2.g(
                getRxBus().cells().o(FeedTaskAdapter.UNWRAP_LIST),
                getRepository().repository.source.observe(),
                new BaseViewModelCallback(this, 0)
        );
        // The combined stream moves onto this scheduler before callbacks 1 and 2 run. Results are
        // then delivered on the zm.b_2.a() scheduler.
        n_2 ioScheduler = un.a_2.c;
        bf.i_2.e(ioScheduler, "io()");
        i_2 stream = combined
                .t(ioScheduler)
                .l(new BaseViewModelCallback(this, 1))
                .o(new BaseViewModelCallback(this, 2))
                .p(zm.b_2.a());
        // The same completion action is reused for the wallpaper subscription below.
        BaseViewModelCallback onNext = new BaseViewModelCallback(this, 3);
        BaseViewModelCallback onError = new BaseViewModelCallback(this, 4);
        dn.a_2 onComplete = fn.a_2.c;
        // Adding the subscription to getDisposables() lets c() cancel it.
        RxSubscribeUtils.addTo(stream.r(onNext, onError, onComplete), getDisposables());

        SubjectRegistry registry = getFirebaseProvider();
        bf.i_2.f(registry, "<this>");
        i_2 wallpaperEvents = registry.observeValue(WallpaperEvent.class);
        n_2 computationScheduler = un.a_2.b;
        bf.i_2.e(computationScheduler, "computation()");
        wallpaperEvents
                .t(computationScheduler)
                .p(zm.b_2.a())
                .r(new BaseViewModelCallback(this, 6), fn.a_2.e, onComplete);
    }

    @Override
    public void c() {
        getDisposables().d();
        getDisposables().e();
        getRxBus().onDestroy();
    }

    /**
     * Errors are published to the UI state as PhotoDetailsEvent.Error rather than rethrown.
     */
    public final void handleError(Throwable e) {
        getUiState().i(new PhotoDetailsEvent.Error(e));
    }
}
