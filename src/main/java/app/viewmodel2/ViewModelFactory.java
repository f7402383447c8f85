package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di4.AppDependencies;
import app.registry.SubjectRegistry;

import art.splashy.splashy.features.views.purchase_error.states.PurchaseErrorState;
import art.splashy.splashy.features.views.purchase_error.viewmodels.PurchaseErrorViewModel;

import io.reactivex.disposables.CompositeDisposable;

import intrinsics.KotlinIntrinsics;

/** Takes care of creating the {@link PurchaseErrorViewModel}. */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final MutableLiveData<PurchaseErrorState> liveData;
    public final CompositeDisposable repository;
    public final SubjectRegistry cache;
    public final AppDependencies apiClient;

    public ViewModelFactory(
        MutableLiveData<PurchaseErrorState> liveData, CompositeDisposable repository, SubjectRegistry cache,
        AppDependencies apiClient) {
        this.liveData = liveData;
        this.repository = repository;
        this.cache = cache;
        this.apiClient = apiClient;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        KotlinIntrinsics.checkNotNullParameter(cls, "modelClass");
        // Accepts PurchaseErrorViewModel or any of its supertypes, such as ViewModel. Every other class
        // is rejected.
        if (!cls.isAssignableFrom(PurchaseErrorViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        MutableLiveData<PurchaseErrorState> liveData = this.liveData;
        CompositeDisposable bag = this.repository;
        SubjectRegistry registry = this.cache;
        AppDependencies apiClient2 = this.apiClient;

        // Each call returns a new PurchaseErrorViewModel, but all of them share the same four objects
        // held by this factory.
        return (T) new PurchaseErrorViewModel(liveData, bag, registry, apiClient2);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        // The CreationExtras overload is routed through t0_2.b with this factory.
        return t0_2.b(this, cls, extras);
    }
}
