/*
 * Creates FavoritesViewModel instances from dependencies fixed at construction. create() is the
 * only entry point, and it rejects any requested class that a FavoritesViewModel cannot be
 * assigned to. Every view model it makes receives the same references held here, including the
 * sources list, the state LiveData and the disposables, so several view models from one factory
 * are handed the same instances.
 */
package viewmodel;

import app.settings2.UserProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModelFactory;

import bf.i_2;

import io.reactivex.disposables.CompositeDisposable;

import app.registry.SubjectRegistry;

import app.events.PhotoDetailsEvent;

import app.favorites.FavoritePhotosPresenter;

import app.favorites2.FavoritesViewModel;

import app.dispatch.BaseGridFragment;

import java.util.ArrayList;

import app.model.FeedPhoto;

import app.security.EncryptedPrefsStore;

import app.di4.AppDependencies;

import app.sources.SourceChangeResetter;

import unlock.UnlockedPhotoSource;

public final class FeedViewModelFactory extends BaseViewModelFactory {
    public final BaseGridFragment.GridArgs fetchPhotosUseCaseFactory;
    public final AppDependencies firebaseSettingsUseCase;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final SourceChangeResetter sourceChangesBroadcastUseCase;
    public final FavoritePhotosPresenter wallpaperRepository;

    public final UnlockedPhotoSource unlockedPhotoSource;
    public final UserProvider photoUseCase;
    /**
     * The same list instance is passed to every created view model.
     */
    public final ArrayList<FeedPhoto> sources;
    public final MutableLiveData<PhotoDetailsEvent> state;

    public final SubjectRegistry rxBus;

    public final CompositeDisposable disposables;


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        i_2.f(modelClass, "modelClass");
        // Passes when modelClass is FavoritesViewModel or one of its supertypes; for example,
        // ViewModel.class also yields a FavoritesViewModel, while a subclass of FavoritesViewModel
        // is rejected.
        if (modelClass.isAssignableFrom(FavoritesViewModel.class)) {
            // The arguments follow this factory's constructor order, and the cast to T holds
            // because the test above ensures T accepts a FavoritesViewModel.
            return (T) new FavoritesViewModel( fetchPhotosUseCaseFactory,
                firebaseSettingsUseCase,
                wallpaperRepository,
                sources,
                rxBus,
                state,
                disposables,
                photoUseCase,
                unlockedPhotoSource,
                sharedPreferencesHelper,
                sourceChangesBroadcastUseCase
                );

        }
        // Reached for every other class, so asking this factory for an unrelated view model throws
        // instead of returning null.
        throw new IllegalArgumentException("View model not assignable");
    }


    /**
     * Stores each argument unchanged; no argument is checked here.
     */
    public FeedViewModelFactory(BaseGridFragment.GridArgs fetchPhotosUseCaseFactory1,
                                AppDependencies firebaseSettingsUseCase,
                                FavoritePhotosPresenter wallpaperRepository,
                               ArrayList<FeedPhoto> sources,
                                SubjectRegistry rxBus,
                                MutableLiveData<PhotoDetailsEvent> state,
                               CompositeDisposable disposables,
                                UserProvider photoUseCase,
                               UnlockedPhotoSource unlockedPhotoSource,
                                EncryptedPrefsStore sharedPreferencesHelper,
                                SourceChangeResetter sourceChangesBroadcastUseCase
                               ) {
        super();
        this.fetchPhotosUseCaseFactory = fetchPhotosUseCaseFactory1;
        this.firebaseSettingsUseCase = firebaseSettingsUseCase;
        this.wallpaperRepository = wallpaperRepository;
        this.sources = sources;
        this.rxBus = rxBus;
        this.state = state;
        this.disposables = disposables;
        this.photoUseCase = photoUseCase;
        this.unlockedPhotoSource = unlockedPhotoSource;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.sourceChangesBroadcastUseCase = sourceChangesBroadcastUseCase;
    }
}
