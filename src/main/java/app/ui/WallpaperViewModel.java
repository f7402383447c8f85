package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.registry.SubjectRegistry;
import app.state.UiState;
import app.support.RxSubscribeUtils;
import app.wallpaper4.WallpaperLoadState;
import app.wallpaper4.WallpaperStateStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of the launcher shortcut that app.viewmodel.ViewModelFactory builds: on creation it
 * asks the wallpaper state stream whether a wallpaper photo is ready and turns the answer into the
 * screen state. Ready becomes Loading (the screen opens the live wallpaper picker), no photo
 * becomes Idle (the screen says there are no photos in the feed), a failure becomes Error; the
 * stream's loading step (the running live wallpaper shows the photo itself) becomes Empty, which
 * closes the screen.
 */
public final class WallpaperViewModel extends ViewModel {
    public final SubjectRegistry rxBus;
    public final WallpaperStateStream wallpaperState;
    public final MutableLiveData<UiState> uiState;
    public final CompositeDisposable disposables;

    public WallpaperViewModel(SubjectRegistry rxBus, WallpaperStateStream wallpaperState, MutableLiveData<UiState> uiState, CompositeDisposable disposables) {
        this.rxBus = rxBus;
        this.wallpaperState = wallpaperState;
        this.uiState = uiState;
        this.disposables = disposables;
        RxSubscribeUtils.addTo(wallpaperState.observeWallpaperState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWallpaperState, error -> uiState.setValue(new UiState.Error(error))), disposables);
    }

    public final LiveData<UiState> getUiState() {
        return uiState;
    }

    private void onWallpaperState(WallpaperLoadState state) {
        if (state instanceof WallpaperLoadState.ReadyState) {
            uiState.setValue(UiState.Loading.INSTANCE);
        } else if (state instanceof WallpaperLoadState.EmptyState) {
            uiState.setValue(UiState.Idle.INSTANCE);
        } else if (state instanceof WallpaperLoadState.LoadingState) {
            uiState.setValue(UiState.Empty.INSTANCE);
        } else if (state instanceof WallpaperLoadState.ErrorState) {
            uiState.setValue(new UiState.Error(new IllegalStateException("No wallpaper state")));
        }
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
