/*
 * A ViewModelProvider.Factory that builds only TutorialViewModel. Every create call makes a new
 * view model, but all of them share the same live data, registry, disposable container and
 * preferences passed to this factory.
 */
package viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.tutorial.TutorialViewModel;

import io.reactivex.disposables.CompositeDisposable;

import wallpaper.LiveWallpaperEvent;

import intrinsics.KotlinIntrinsics;

public final class GridViewModelFactory implements ViewModelProvider.Factory {
    public final MutableLiveData<LiveWallpaperEvent> stateLiveData;
    public final SubjectRegistry rxBus;
    public final CompositeDisposable disposables;
    public final EncryptedPrefsStore preferences;

    public GridViewModelFactory(MutableLiveData<LiveWallpaperEvent> stateLiveData, SubjectRegistry subjectRegistry, CompositeDisposable disposableBag, EncryptedPrefsStore encryptedPrefsStore) {
        this.stateLiveData = stateLiveData;
        this.rxBus = subjectRegistry;
        this.disposables = disposableBag;
        this.preferences = encryptedPrefsStore;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        KotlinIntrinsics.checkNotNullParameter(cls, "modelClass");
        // The check passes for TutorialViewModel or any supertype of it, such as ViewModel itself.
        // A subclass of TutorialViewModel fails it and falls through to the exception.
        if (cls.isAssignableFrom(TutorialViewModel.class)) {
            return (T) new TutorialViewModel(this.stateLiveData, this.rxBus, this.disposables, this.preferences);
        }
        throw new IllegalArgumentException("View model not assignable");
    }
}
