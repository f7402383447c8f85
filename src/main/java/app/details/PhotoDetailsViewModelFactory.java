/*
 * Builds AccountViewModel instances from five collaborators captured at construction. The plain
 * create checks modelClass and returns a new AccountViewModel for any class that AccountViewModel
 * can be assigned to. For any other class it throws IllegalArgumentException. The extras-taking
 * create hands off to t0_2.b with this factory.
 */
package app.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import bf.i_2;

import app.settings2.UserProvider;

import app.registry.SubjectRegistry;

import app.account.AccountViewModel;

import app.state2.Result;

import app.billing2.BraintreeTokenManager;

import io.reactivex.disposables.CompositeDisposable;

public final class PhotoDetailsViewModelFactory implements ViewModelProvider.Factory {
    public final UserProvider userUseCase;
    public final SubjectRegistry rxBus;
    public final MutableLiveData<Result> uiState;
    public final CompositeDisposable disposables;
    public final BraintreeTokenManager eventTracker;

    public PhotoDetailsViewModelFactory(
            UserProvider userUseCase,
            SubjectRegistry rxBus,
            MutableLiveData<Result> uiState,
            CompositeDisposable disposables,
            BraintreeTokenManager eventTracker
    ) {
        this.userUseCase = userUseCase;
        this.rxBus = rxBus;
        this.uiState = uiState;
        this.disposables = disposables;
        this.eventTracker = eventTracker;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        i_2.f(modelClass, "modelClass");
        // The test runs from the requested class, so create(ViewModel.class) also passes and
        // yields an AccountViewModel, while an unrelated class is rejected. Every instance shares
        // this factory's uiState and disposables.
        if (modelClass.isAssignableFrom(AccountViewModel.class)) {
            return (T) (new AccountViewModel(this.userUseCase, this.rxBus, this.uiState, this.disposables, this.eventTracker));
        } else {
            throw new IllegalArgumentException("View model not assignable");
        }
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return t0_2.b(this, modelClass, extras);
    }
}
