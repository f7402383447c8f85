/*
 * Creates GridViewModel instances. The factory holds the nine constructor arguments and passes the
 * same references to every model it creates.
 */
package app.photogrid;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;

import bf.i_2;

import app.base.BaseViewModelFactory;
import app.dispatch.BaseGridFragment;
import app.events.PhotoDetailsEvent;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;
import app.di4.AppDependencies;
import unlock.UnlockedPhotoSource;
import repository.PhotoRepository;

import java.util.ArrayList;

public final class GridViewModelFactory extends BaseViewModelFactory {
    public final BaseGridFragment.GridArgs args;
    public final AppDependencies firebaseSettings;
    public final PhotoRepository useCaseContract;
    public final ArrayList<FeedPhoto> photos;
    public final SubjectRegistry rxBus;
    public final MutableLiveData<PhotoDetailsEvent> baseGridFragmentData;
    public final CompositeDisposable disposables;
    public final UserProvider userUseCase;
    public final UnlockedPhotoSource unlockedPhotosUseCase;

    public GridViewModelFactory(BaseGridFragment.GridArgs gridArgs, AppDependencies firebaseSettings, PhotoRepository photoRepository, ArrayList<FeedPhoto> photos, SubjectRegistry rxBus, MutableLiveData<PhotoDetailsEvent> baseGridFragmentData, CompositeDisposable disposables, UserProvider userProvider, UnlockedPhotoSource unlockedPhotoSource) {
        this.args = gridArgs;
        this.firebaseSettings = firebaseSettings;
        this.useCaseContract = photoRepository;
        this.photos = photos;
        this.rxBus = rxBus;
        this.baseGridFragmentData = baseGridFragmentData;
        this.disposables = disposables;
        this.userUseCase = userProvider;
        this.unlockedPhotosUseCase = unlockedPhotoSource;
    }

    /**
     * Any class that GridViewModel can be assigned to is accepted, such as GridViewModel itself or
     * ViewModel. An unrelated class, for example another ViewModel subclass, throws
     * IllegalArgumentException.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        i_2.f(cls, "modelClass");
        if ((cls.isAssignableFrom(GridViewModel.class)) == false) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // Each call builds a new model that shares the same photos list, LiveData and
        // CompositeDisposable. Two calls therefore add four subscriptions to that one composite.
        return (T) new GridViewModel(args, firebaseSettings, useCaseContract, photos, rxBus, baseGridFragmentData, disposables, userUseCase, unlockedPhotosUseCase);
    }
}
