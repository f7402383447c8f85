/*
 * ViewModelProvider factory for LoginViewModel. It holds ten collaborators from its constructor
 * and passes all of them, in one fixed order, to each LoginViewModel it creates. Every view model
 * built by one factory therefore shares the same state LiveData, CompositeDisposable and other
 * objects. The overload with CreationExtras hands the request to t0_2.b together with this
 * factory.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di4.AppDependencies;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.settings2.AnonymousUserCreator;
import app.settings2.UserProvider;

import art.splashy.splashy.features.views.login.views.LoginActivity;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import io.reactivex.disposables.CompositeDisposable;

import login.LoginViewModel;

import loginstate.LoginState;

import runtime.KotlinIntrinsics;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {
    public final AppDependencies apiService;
    public final CompositeDisposable disposables;
    public final GoogleSignInClient dependency;
    public final UserProvider getUserUseCase;
    public final LoginActivity.Args owner;
    public final EncryptedPrefsStore preferences;
    public final SubjectRegistry rxBus;
    public final CallbackManager signInUseCase;
    /**
     * This LiveData is shared by every view model the factory creates, not made fresh for each
     * one.
     */
    public final MutableLiveData<LoginState> stateLiveData;
    public final AnonymousUserCreator useCase;

    public LoginViewModelFactory(LoginActivity.Args owner2, SubjectRegistry rxBus2, AppDependencies apiService2, AnonymousUserCreator useCase2, UserProvider getUserUseCase2, MutableLiveData<LoginState> stateLiveData2, GoogleSignInClient dependency2, CallbackManager signInUseCase2, EncryptedPrefsStore preferences2, CompositeDisposable disposables2) {
        // The fields are stored in the same order the LoginViewModel constructor takes them in
        // create; reordering one side breaks the pairing.
        this.owner = owner2;
        this.rxBus = rxBus2;
        this.apiService = apiService2;
        this.useCase = useCase2;
        this.getUserUseCase = getUserUseCase2;
        this.stateLiveData = stateLiveData2;
        this.dependency = dependency2;
        this.signInUseCase = signInUseCase2;
        this.preferences = preferences2;
        this.disposables = disposables2;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        KotlinIntrinsics.checkParameterNotNull(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so a request for ViewModel.class gets a
        // LoginViewModel too. Any unrelated class gets the exception below.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            // Each call returns a new view model, but all of them share this factory's
            // collaborators, including one CompositeDisposable.
            return (T) new LoginViewModel(this.owner, this.rxBus, this.apiService, this.useCase, this.getUserUseCase, this.stateLiveData, this.dependency, this.signInUseCase, this.preferences, this.disposables);
        }
        throw new IllegalArgumentException("View model not assignable");
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return t0_2.b(this, modelClass, extras);
    }
}
