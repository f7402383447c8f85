/*
 * Answers ViewModelProvider's create requests with a GalleryViewModel wired to the one
 * SubjectRegistry given at construction. It accepts only GalleryViewModel or a supertype of it.
 */
package app.blurpreviewfactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.gallery.GalleryViewModel;
import app.registry.SubjectRegistry;

import io.reactivex.disposables.CompositeDisposable;

/** Builds the blur preview's view model (ZenlaVanActivity), each with its own state and subscriptions. */
public final class ZenlaVanViewModelFactory implements ViewModelProvider.Factory {
    public final SubjectRegistry rxBus;

    public ZenlaVanViewModelFactory(SubjectRegistry rxBus) {
        this.rxBus = rxBus;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for any class that GalleryViewModel cannot be assigned to, such as an
        // unrelated view model, fails here rather than returning the wrong type.
        if (!modelClass.isAssignableFrom(GalleryViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // modelClass.cast checks the type at runtime, which backs the generic return for the
        // accepted classes.
        return modelClass.cast(new GalleryViewModel(new MutableLiveData<>(), rxBus, new CompositeDisposable()));
    }
}
