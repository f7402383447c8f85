package views.sources.item;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.registry.SubjectRegistry;

import io.reactivex.disposables.CompositeDisposable;

import views.sources.item.model.SourceItem;

/** The view model that SourcesViewModelFactory builds (the purchase-successful screen's): the bus, the state its screen observes and the subscriptions it ends when cleared. */
public final class SourceItemViewModel extends ViewModel {
    public final SubjectRegistry rxBus;
    public final MutableLiveData<SourceItem> state;
    public final CompositeDisposable disposables;

    public SourceItemViewModel(SubjectRegistry rxBus, MutableLiveData<SourceItem> state, CompositeDisposable disposables) {
        this.rxBus = rxBus;
        this.state = state;
        this.disposables = disposables;
    }

    @Override
    protected void onCleared() {
        this.disposables.clear();
    }
}
