/*
 * Sets up the source preview grid. The constructor stores the fragment's args and collaborators,
 * then points the presenter at the args' source type and album id. It then calls loadData and
 * invalidate before returning. The getters hand the BaseViewModel the very instances stored here:
 * getRxBus gives the presenter, getNavigator the args, getFirebaseProvider the bus and
 * getRepository the unlocked-photo source.
 */
package source_preview_viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.di4.AppDependencies;
import app.dispatch.BaseGridFragment;
import app.events.PhotoDetailsEvent;
import app.feed.source.SourcesPresenter;
import app.model.FeedPhoto;
import app.photos.contract.CellRepository;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;

import bf.i_2;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import source_preview.SourcePreviewFragment;

import unlock.UnlockedPhotoSource;

/**
 * The source preview grid's state: the presenter pages the photos of the source (or album) that
 * the fragment's args name, and the shared grid base shows them.
 */
public final class SourcePreviewViewModel extends BaseViewModel {
    public final SourcePreviewFragment.Args args;
    public final SourcesPresenter useCaseContract;
    public final ArrayList<FeedPhoto> photosList;
    public final SubjectRegistry rxBus;
    public final MutableLiveData<PhotoDetailsEvent> baseGridFragmentData;
    public final CompositeDisposable disposables;
    public final UnlockedPhotoSource unlockedPhotosUseCase;

    public SourcePreviewViewModel(SourcePreviewFragment.Args args, AppDependencies getFirebaseSettingsUseCase, SourcesPresenter getSourcesPreviewUseCase, ArrayList<FeedPhoto> photosList, SubjectRegistry rxBus, MutableLiveData<PhotoDetailsEvent> baseGridFragmentData, CompositeDisposable disposables, UserProvider getUserUseCase, UnlockedPhotoSource getUnlockedPhotosUseCase) {
        i_2.f(args, "args");
        i_2.f(getSourcesPreviewUseCase, "getSourcesPreviewUseCase");
        this.args = args;
        this.useCaseContract = getSourcesPreviewUseCase;
        this.photosList = photosList;
        this.rxBus = rxBus;
        this.baseGridFragmentData = baseGridFragmentData;
        this.disposables = disposables;
        this.unlockedPhotosUseCase = getUnlockedPhotosUseCase;
        // The presenter loads nothing until it knows the source; an album id of -1 is none.
        getSourcesPreviewUseCase.sourceType = args.sourceType;
        getSourcesPreviewUseCase.albumId = args.albumId;
        // Runs only after the presenter's source type and album id are set; invalidate comes last,
        // so it acts on the presenter as already configured.
        loadData();
        getSourcesPreviewUseCase.invalidate();
    }

    /**
     * The base class reaches the presenter through this getter, as a CellRepository.
     */
    @Override
    public CellRepository getRxBus() {
        return useCaseContract;
    }

    /**
     * The fragment's args serve as the grid's args.
     */
    @Override
    public BaseGridFragment.GridArgs getNavigator() {
        return args;
    }

    @Override
    public MutableLiveData<PhotoDetailsEvent> getUiState() {
        return baseGridFragmentData;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public UnlockedPhotoSource getRepository() {
        return unlockedPhotosUseCase;
    }

    /**
     * Returns the list handed in, not a copy, so the base class and whoever built this view model
     * work on one list.
     */
    @Override
    public ArrayList<FeedPhoto> getFeedPhotos() {
        return photosList;
    }

    /**
     * Returns the bus given as rxBus.
     */
    @Override
    public SubjectRegistry getFirebaseProvider() {
        return rxBus;
    }
}
