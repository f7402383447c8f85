package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * The photo details screen's view model factory: it hands out the view model that the injected
 * provider builds (PhotoDetailsViewModelProvider reads the screen's arguments and picks the photo
 * source).
 */
public final class PhotoDetailsViewModelFactory implements ViewModelProvider.Factory {
    public final Provider<? extends ViewModel> viewModelProvider;

    public PhotoDetailsViewModelFactory(Provider<? extends ViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel = viewModelProvider.get();
        if (!modelClass.isInstance(viewModel)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        return modelClass.cast(viewModel);
    }
}
