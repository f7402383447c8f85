/*
 * Stores the nine dependencies of the source preview's view model once, at construction, and hands
 * them unchanged to every SourcePreviewViewModel that create builds. The same photo list, live
 * data and disposable container objects are passed to each view model it builds.
 */
package app.feed.source;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.BaseViewModelFactory;
import app.di4.AppDependencies;
import app.events.PhotoDetailsEvent;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import source_preview.SourcePreviewFragment;

import source_preview_viewmodels.SourcePreviewViewModel;

import unlock.UnlockedPhotoSource;

/**
 * Holds what the source preview's view model needs and builds it on request; only
 * SourcePreviewViewModel (or a supertype of it) can be asked for.
 */
public final class SourcePreviewViewModelFactory extends BaseViewModelFactory {
    public final SourcePreviewFragment.Args args;
    public final AppDependencies firebaseSettings;
    public final SourcesPresenter sourcesPresenter;
    /**
     * This list object itself is passed to each view model the factory creates.
     */
    public final ArrayList<FeedPhoto> photos;
    public final SubjectRegistry rxBus;
    public final MutableLiveData<PhotoDetailsEvent> baseGridFragmentData;
    /**
     * Passed to each built view model; the factory itself never disposes it.
     */
    public final CompositeDisposable disposables;
    public final UserProvider userUseCase;
    public final UnlockedPhotoSource unlockedPhotosUseCase;

    public SourcePreviewViewModelFactory(SourcePreviewFragment.Args args, AppDependencies firebaseSettings, SourcesPresenter sourcesPresenter, ArrayList<FeedPhoto> photos, SubjectRegistry rxBus, MutableLiveData<PhotoDetailsEvent> baseGridFragmentData, CompositeDisposable disposables, UserProvider userUseCase, UnlockedPhotoSource unlockedPhotosUseCase) {
        this.args = args;
        this.firebaseSettings = firebaseSettings;
        this.sourcesPresenter = sourcesPresenter;
        this.photos = photos;
        this.rxBus = rxBus;
        this.baseGridFragmentData = baseGridFragmentData;
        this.disposables = disposables;
        this.userUseCase = userUseCase;
        this.unlockedPhotosUseCase = unlockedPhotosUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Rejects any class that SourcePreviewViewModel cannot be assigned to; asking for
        // ViewModel itself passes this check.
        if (!cls.isAssignableFrom(SourcePreviewViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // The unchecked cast holds because the check above ensures T is SourcePreviewViewModel or
        // one of its supertypes.
        return (T) new SourcePreviewViewModel(args, firebaseSettings, sourcesPresenter, photos, rxBus, baseGridFragmentData, disposables, userUseCase, unlockedPhotosUseCase);
    }
}
