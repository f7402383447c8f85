package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di4.AppDependencies;
import app.observed.ObservedState;
import app.registry.SubjectRegistry;
import app.viewmodel.ScreenViewModel;

import disposables.DisposableBag;

import intrinsics.KotlinIntrinsics;

/** Takes care of creating the {@link ScreenViewModel}. */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final e0_2<ObservedState> liveData;
    public final DisposableBag repository;
    public final SubjectRegistry cache;
    public final AppDependencies apiClient;

    public ViewModelFactory(
        e0_2<ObservedState> liveData, DisposableBag repository, SubjectRegistry cache,
        AppDependencies apiClient) {
        this.liveData = liveData;
        this.repository = repository;
        this.cache = cache;
        this.apiClient = apiClient;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        KotlinIntrinsics.checkNotNullParameter(cls, "modelClass");
        // Accepts ScreenViewModel or any of its supertypes, such as ViewModel. Every other class
        // is rejected.
        if (!cls.isAssignableFrom(ScreenViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        e0_2<ObservedState> liveData = this.liveData;
        DisposableBag bag = this.repository;
        SubjectRegistry registry = this.cache;
        AppDependencies apiClient2 = this.apiClient;

        // Each call returns a new ScreenViewModel, but all of them share the same four objects
        // held by this factory.
        return (T) new ScreenViewModel(liveData, bag, registry, apiClient2);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        // The CreationExtras overload is routed through t0_2.b with this factory.
        return t0_2.b(this, cls, extras);
    }
}
