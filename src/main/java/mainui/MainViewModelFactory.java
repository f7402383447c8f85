/*
 * Keeps the nine dependencies handed in at construction, and each create call that asks for a
 * StartupViewModel builds a new one from them. The factory passes its own fields rather than fresh
 * objects. Every view model it builds therefore shares the same live data, disposable bag and
 * other instances held here.
 */
package mainui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import albums.AlbumSyncDependencies;
import app.di4.AppDependencies;
import app.registry.SubjectRegistry;
import app.review.PreferencesHolder;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.splash.StartupViewModel;
import app.wallpaper4.WallpaperStateStream;

import io.reactivex.disposables.CompositeDisposable;

import views.main.events.MainEvent;

/** The home screen's view model factory (MainActivity.viewModelFactory): it builds the StartupViewModel from what its provider hands in. */
public final class MainViewModelFactory implements ViewModelProvider.Factory {
    public final SubjectRegistry rxBus;
    public final UserProvider getUserUseCase;
    public final AppDependencies getFirebaseSettingsUseCase;
    /**
     * The MainEvent live data passed to the view model; the same instance goes to every view model
     * this factory builds.
     */
    public final MutableLiveData<MainEvent> data;
    /**
     * This bag is handed in rather than made per view model, unlike the sign-out factory, which
     * creates a new one on each create.
     */
    public final CompositeDisposable disposables;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final AlbumSyncDependencies fetchAlbumsUseCase;
    public final PreferencesHolder showRateUsDialogUseCase;
    public final WallpaperStateStream setRandomWallpaperUseCase;

    public MainViewModelFactory(SubjectRegistry rxBus, UserProvider getUserUseCase, AppDependencies getFirebaseSettingsUseCase,
                                MutableLiveData<MainEvent> data, CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper,
                                AlbumSyncDependencies fetchAlbumsUseCase, PreferencesHolder showRateUsDialogUseCase,
                                WallpaperStateStream setRandomWallpaperUseCase) {
        this.rxBus = rxBus;
        this.getUserUseCase = getUserUseCase;
        this.getFirebaseSettingsUseCase = getFirebaseSettingsUseCase;
        this.data = data;
        this.disposables = disposables;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.fetchAlbumsUseCase = fetchAlbumsUseCase;
        this.showRateUsDialogUseCase = showRateUsDialogUseCase;
        this.setRandomWallpaperUseCase = setRandomWallpaperUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts StartupViewModel or any of its supertypes: ViewModel.class
        // passes, while an unrelated view model class throws.
        if (!modelClass.isAssignableFrom(StartupViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // modelClass.cast cannot fail after the check above, since a StartupViewModel is an
        // instance of any class that passed it; arguments go in the order StartupViewModel's
        // constructor takes them.
        return modelClass.cast(new StartupViewModel(rxBus, getUserUseCase, getFirebaseSettingsUseCase, data, disposables,
                sharedPreferencesHelper, fetchAlbumsUseCase, showRateUsDialogUseCase, setRandomWallpaperUseCase));
    }
}
