/*
 * Builds the reactive plumbing shared by photo screens and leaves the repositories, bus,
 * disposables, UI state and registry to subclasses. loadData merges the latest cell list with the
 * stored unlocked photos and works on the io scheduler. It maps each pair and hands results and
 * errors to ViewModelCallbacks steps on zm.b_2.a(). A second subscription listens for
 * WallpaperEvent values from the registry. Both subscriptions go into getDisposables(), which
 * onCleared empties and disposes.
 */
package app.base;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dispatch.BaseGridFragment;
import app.events.PhotoDetailsEvent;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.support.RxSubscribeUtils;
import unlock.UnlockedPhotoSource;
import app.photos.contract.CellRepository;
import app.wallpaper3.WallpaperEvent;

import java.util.ArrayList;

public abstract class BaseViewModel extends ViewModel {
    public io.reactivex.disposables.Disposable pendingLoad;
    public io.reactivex.disposables.Disposable pendingRefresh;
    public io.reactivex.disposables.Disposable pendingDetails;

    public abstract UnlockedPhotoSource getRepository();
    public abstract CellRepository getRxBus();
    public abstract io.reactivex.disposables.CompositeDisposable getDisposables();
    public abstract MutableLiveData<PhotoDetailsEvent> getUiState();
    public abstract ArrayList<FeedPhoto> getFeedPhotos();
    public abstract BaseGridFragment.GridArgs getNavigator();
    public abstract SubjectRegistry getFirebaseProvider();

    /**
     * Each call adds a further pair of subscriptions, because nothing here tracks or disposes the
     * ones from an earlier call.
     */
    public final void loadData() {
        // Each callback index selects the step this view model runs for the stream.
        Observable combined = Observable.combineLatest(
                getRxBus().cells().map(FeedTaskAdapter.UNWRAP_LIST),
                getRepository().unlockedPhotoDataProvider.unlockedPhotosDao.observeAll(),
                new ViewModelCallbacks(this, 0)
        );
        Scheduler ioScheduler = un.a_2.c;
        bf.i_2.e(ioScheduler, "io()");
        Observable stream = combined
                .subscribeOn(ioScheduler)
                .doOnSubscribe(new ViewModelCallbacks(this, 1))
                .map(new ViewModelCallbacks(this, 2))
                .observeOn(zm.b_2.a());
        ViewModelCallbacks onNext = new ViewModelCallbacks(this, 3);
        ViewModelCallbacks onError = new ViewModelCallbacks(this, 4);
        io.reactivex.functions.Action onComplete = fn.a_2.c;
        // The same onComplete action is reused for the wallpaper subscription below.
        RxSubscribeUtils.addTo(stream.subscribe(onNext, onError, onComplete), getDisposables());

        SubjectRegistry registry = getFirebaseProvider();
        bf.i_2.f(registry, "<this>");
        Observable wallpaperEvents = registry.observeValue(WallpaperEvent.class);
        Scheduler computationScheduler = un.a_2.b;
        bf.i_2.e(computationScheduler, "computation()");
        // Errors on this stream go to fn.a_2.e, not to handleError.
        RxSubscribeUtils.addTo(wallpaperEvents
                .subscribeOn(computationScheduler)
                .observeOn(zm.b_2.a())
                .subscribe(new ViewModelCallbacks(this, 6), fn.a_2.e, onComplete), getDisposables());
    }

    @Override
    public void onCleared() {
        // clear() disposes the current subscriptions. dispose() then makes the container dispose
        // anything added later at once.
        getDisposables().clear();
        getDisposables().dispose();
        getRxBus().onDestroy();
    }

    /**
     * LiveData.setValue throws when called off the main thread, so call this only from code
     * already running there.
     */
    public final void handleError(Throwable e) {
        getUiState().setValue(new PhotoDetailsEvent.Error(e));
    }
}
