/*
 * Supplies WallpaperViewModel instances to the lifecycle ViewModelProvider. It holds four
 * collaborators, a subject registry, a wallpaper state stream, a LiveData of UiState and a
 * CompositeDisposable, and hands the same four to every view model it creates. Any other requested
 * class is rejected.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.registry.SubjectRegistry;
import app.state.UiState;
import app.ui.WallpaperViewModel;
import app.wallpaper4.WallpaperStateStream;

import bf.i_2;

import io.reactivex.disposables.CompositeDisposable;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final WallpaperStateStream dataSource;

    public final CompositeDisposable dispatcher;
    public final SubjectRegistry repository;
    public final MutableLiveData<UiState> liveState;

    public ViewModelFactory(SubjectRegistry repository, WallpaperStateStream dataSource, MutableLiveData<UiState> liveState, CompositeDisposable dispatcher) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.liveState = liveState;
        this.dispatcher = dispatcher;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        i_2.f(modelClass, "modelClass");
        // This passes for WallpaperViewModel itself or any supertype of it, such as ViewModel. A
        // subclass or an unrelated class throws.
        if (!modelClass.isAssignableFrom(WallpaperViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // Each call builds a new view model, but all of them share this factory's LiveData and
        // CompositeDisposable.
        return (T) new WallpaperViewModel(this.repository, this.dataSource, this.liveState, this.dispatcher);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The extras-taking overload forwards this factory, the class and the extras to t0_2.b.
        return t0_2.b(this, modelClass, extras);
    }
}
