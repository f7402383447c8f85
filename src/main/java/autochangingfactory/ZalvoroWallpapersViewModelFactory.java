/*
 * Makes the tutorial's view model from objects handed in by the injector. The factory keeps the
 * shared state LiveData, disposables and encrypted preferences, and passes the same three to each
 * view model it creates.
 */
package autochangingfactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.security.EncryptedPrefsStore;
import app.tutorial.TutorialState;
import app.wallpaper.viewmodel.LiveWallpaperViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model factory of the Zalvoro wallpapers tutorial (ZalvoroWallpapersActivity): builds its
 * LiveWallpaperViewModel over the state, disposables and preferences that the injector hands in.
 */
public final class ZalvoroWallpapersViewModelFactory implements ViewModelProvider.Factory {
    public final MutableLiveData<TutorialState> data;
    public final CompositeDisposable disposables;
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public ZalvoroWallpapersViewModelFactory(MutableLiveData<TutorialState> data, CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper) {
        this.data = data;
        this.disposables = disposables;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts LiveWallpaperViewModel or any supertype of it, such as
        // ViewModel.class. Any other requested class throws, so this factory cannot build a
        // different view model by mistake.
        if (!modelClass.isAssignableFrom(LiveWallpaperViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // The unchecked cast holds because of the check above. ViewModelProvider calls create only
        // when its store has no instance of this class for the owner yet.
        return (T) new LiveWallpaperViewModel(data, disposables, sharedPreferencesHelper);
    }
}
