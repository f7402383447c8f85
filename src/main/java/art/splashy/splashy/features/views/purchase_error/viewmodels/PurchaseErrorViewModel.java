/*
 * Loads the purchase-error screen's state as soon as it is built. The constructor subscribes to
 * the repository's settings subject, with work on the io scheduler and results on the main thread.
 * Each result becomes a Loaded or Failed state in the shared LiveData that the screen observes.
 * The subscription lives in disposables until onCleared.
 */
package art.splashy.splashy.features.views.purchase_error.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di4.AppDependencies;
import app.registry.SubjectRegistry;

import art.splashy.splashy.features.views.purchase_error.states.PurchaseErrorState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** The purchase-error screen's state: Loaded with the settings as they come, or Failed when they cannot be had. */
public final class PurchaseErrorViewModel extends ViewModel {
    public final MutableLiveData<PurchaseErrorState> state;
    public final CompositeDisposable disposables;
    public final SubjectRegistry rxBus;
    public final AppDependencies repository;

    public PurchaseErrorViewModel(MutableLiveData<PurchaseErrorState> state, CompositeDisposable disposables, SubjectRegistry rxBus, AppDependencies repository) {
        this.state = state;
        this.disposables = disposables;
        this.rxBus = rxBus;
        this.repository = repository;
        // observeOn(mainThread) is needed because LiveData.setValue must run on the main thread.
        // Each emitted settings value replaces the state. An error ends the stream, so Failed
        // stays as the last state.
        disposables.add(repository.firebaseSettings.settingsSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> state.setValue(new PurchaseErrorState.Loaded(settings)), error -> state.setValue(new PurchaseErrorState.Failed(error))));
    }

    @Override
    protected void onCleared() {
        // Disposing here stops further emissions from writing to state once the owning screen is
        // finished.
        this.disposables.clear();
    }
}
