package signoutviewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.registry.SubjectRegistry;
import app.settings2.LogoutUseCase;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of the sign-out confirmation screen: signOut() logs out as the settings do (to the
 * anonymous user, favourites cleared) and then tells the screen through state.
 */
public final class SignOutConfirmationViewModel extends ViewModel {
    public enum State { SIGNED_OUT }

    public final SubjectRegistry rxBus;
    public final MutableLiveData<State> state;
    public final CompositeDisposable disposables;
    public final LogoutUseCase signOutUseCase;

    public SignOutConfirmationViewModel(SubjectRegistry rxBus, MutableLiveData<State> state, CompositeDisposable disposables, LogoutUseCase signOutUseCase) {
        this.rxBus = rxBus;
        this.state = state;
        this.disposables = disposables;
        this.signOutUseCase = signOutUseCase;
    }

    public final void signOut() {
        signOutUseCase.logout(LogoutUseCase.LogoutOrigin.SETTINGS);
        state.setValue(State.SIGNED_OUT);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
