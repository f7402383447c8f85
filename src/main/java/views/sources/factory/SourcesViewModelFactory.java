/*
 * Builds SourceItemViewModel instances for ViewModelProvider. Every view model it creates gets the
 * same SubjectRegistry, MutableLiveData of SourceItem and CompositeDisposable that were passed to
 * this factory's constructor.
 */
package views.sources.factory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;

import app.registry.SubjectRegistry;

import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.viewmodel.CreationExtras;

import runtime.KotlinIntrinsics;

import views.sources.item.SourceItemViewModel;
import views.sources.item.model.SourceItem;

public final class SourcesViewModelFactory implements ViewModelProvider.Factory {
    public final CompositeDisposable disposables;
    public final SubjectRegistry rxBus;
    public final MutableLiveData<SourceItem> sourcesData;

    public SourcesViewModelFactory(SubjectRegistry subjectRegistry, MutableLiveData<SourceItem> sourcesData, CompositeDisposable disposableBag) {
        this.rxBus = subjectRegistry;
        this.sourcesData = sourcesData;
        this.disposables = disposableBag;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        KotlinIntrinsics.checkParameterNotNull(cls, "modelClass");
        // isAssignableFrom accepts SourceItemViewModel or any of its supertypes, such as ViewModel
        // itself. Any other requested class throws IllegalArgumentException.
        if (cls.isAssignableFrom(SourceItemViewModel.class)) {
            return (T) new SourceItemViewModel(this.rxBus, this.sourcesData, this.disposables);
        }
        throw new IllegalArgumentException("View model not assignable");
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationArgs) {
        // The CreationExtras overload passes this factory, the class and the extras on to t0_2.b.
        return t0_2.b(this, cls, creationArgs);
    }
}
