/*
 * Keeps the bus and logout use case it is given. On create, it builds a sign-out confirmation view
 * model from them with a new live data and a new disposable bag, so each built view model owns its
 * own state and subscriptions.
 */
package signoutfactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.registry.SubjectRegistry;
import app.settings2.LogoutUseCase;

import io.reactivex.disposables.CompositeDisposable;

import signoutviewmodel.SignOutConfirmationViewModel;

/** View model factory of the sign-out confirmation screen. */
public final class SignOutConfirmationViewModelFactory implements ViewModelProvider.Factory {
    public final SubjectRegistry rxBus;
    public final LogoutUseCase signOutUseCase;

    public SignOutConfirmationViewModelFactory(SubjectRegistry rxBus, LogoutUseCase signOutUseCase) {
        this.rxBus = rxBus;
        this.signOutUseCase = signOutUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // SignOutConfirmationViewModel.class or ViewModel.class passes; any other class throws.
        if (!modelClass.isAssignableFrom(SignOutConfirmationViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // The unchecked cast holds after the check, as the built object is an instance of
        // modelClass.
        return (T) new SignOutConfirmationViewModel(rxBus, new MutableLiveData<>(), new CompositeDisposable(), signOutUseCase);
    }
}
