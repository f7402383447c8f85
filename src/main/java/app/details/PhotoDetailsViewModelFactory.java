package app.details;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import bf.i_2;

import app.settings2.UserProvider;

import app.registry.SubjectRegistry;

import app.account.AccountViewModel;

import app.account.state.AccountViewState;

import app.analytics.EventTracker;

/**
 * Despite its name, this factory builds only AccountViewModel. Every instance it returns shares
 * the uiState, disposables and other objects held here.
 */
public final class PhotoDetailsViewModelFactory implements s0_2.b_2 {
    public final UserProvider userUseCase;
    public final SubjectRegistry rxBus;
    public final e0_2<AccountViewState> uiState;
    public final bn.b_2 disposables;
    public final EventTracker eventTracker;

    public PhotoDetailsViewModelFactory(
            UserProvider userUseCase,
            SubjectRegistry rxBus,
            e0_2<AccountViewState> uiState,
            bn.b_2 disposables,
            EventTracker eventTracker
    ) {
        this.userUseCase = userUseCase;
        this.rxBus = rxBus;
        this.uiState = uiState;
        this.disposables = disposables;
        this.eventTracker = eventTracker;
    }

    @Override
    public <T extends q0_2> T a(final Class<T> modelClass) {
        i_2.f(modelClass, "modelClass");
        // isAssignableFrom is also true for supertypes of AccountViewModel, such as q0_2. Any
        // other requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(AccountViewModel.class)) {
            return (T) (new AccountViewModel(this.userUseCase, this.rxBus, this.uiState, this.disposables, this.eventTracker));
        } else {
            throw new IllegalArgumentException("View model not assignable");
        }
    }

    /**
     * Passes this factory into t0_2.b for the overload that takes extras.
     */
    @Override
    public q0_2 b(Class modelClass, c2.a_2 extras) {
        return t0_2.b(this, modelClass, extras);
    }
}
