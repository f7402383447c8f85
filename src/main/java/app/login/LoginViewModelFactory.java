package app.login;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import app.di4.AppDependencies;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.settings2.AnonymousUserCreator;
import app.settings2.UserProvider;

import art.splashy.splashy.features.views.login.views.LoginActivity;

import disposables.DisposableBag;

import login.LoginViewModel;

import logindeps.LoginDependency;

import loginstate.LoginState;

import runtime.KotlinIntrinsics;

import signin.SignInUseCase;

import viewmodelextras.ModelExtras;

/**
 * Creates only LoginViewModel. Every model it creates gets these same instances, so two models
 * would share stateLiveData and disposables.
 */
public final class LoginViewModelFactory implements s0_2.b_2 {
    public final AppDependencies apiService;
    public final DisposableBag disposables;
    public final LoginDependency dependency;
    public final UserProvider getUserUseCase;
    public final LoginActivity.Args owner;
    public final EncryptedPrefsStore preferences;
    public final SubjectRegistry rxBus;
    public final SignInUseCase signInUseCase;
    public final e0_2<LoginState> stateLiveData;
    public final AnonymousUserCreator useCase;

    /**
     * Unlike the billing classes, nothing here is checked for null; a null only surfaces inside
     * LoginViewModel.
     */
    public LoginViewModelFactory(LoginActivity.Args owner2, SubjectRegistry rxBus2, AppDependencies apiService2, AnonymousUserCreator useCase2, UserProvider getUserUseCase2, e0_2<LoginState> stateLiveData2, LoginDependency dependency2, SignInUseCase signInUseCase2, EncryptedPrefsStore preferences2, DisposableBag disposables2) {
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
    public <T extends q0_2> T a(Class<T> modelClass) {
        KotlinIntrinsics.checkParameterNotNull(modelClass, "modelClass");
        // isAssignableFrom also accepts any supertype of LoginViewModel, and a LoginViewModel is
        // still returned for it. Any other class throws.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(this.owner, this.rxBus, this.apiService, this.useCase, this.getUserUseCase, this.stateLiveData, this.dependency, this.signInUseCase, this.preferences, this.disposables);
        }
        throw new IllegalArgumentException("View model not assignable");
    }

    @Override
    public q0_2 b(Class modelClass, ModelExtras extras) {
        // The call with extras is handed to t0_2.b along with this factory.
        return t0_2.b(this, modelClass, extras);
    }
}
