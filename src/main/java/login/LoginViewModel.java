package login;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.features.views.login.views.LoginActivity;

import auth.AuthCredential;
import auth.AuthUser;

import app.registry.SubjectRegistry;

import app.callback.MultiCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import disposable.DisposableBag;

import app.support2.CaseDispatcher;
import dispatch.ErrorResultFunctions;
import dispatch.UserMappers;

import facebook.CallbackManager;

import googlesignin.GoogleSignInIntents;

import helpers.DefaultErrorHandler;

import logging.Logger;

import loginstate.LoginState;

import mainthread.AndroidSchedulers;

import mapping.SingleMapper;

import operators.SingleWithFallback;

import app.security.EncryptedPrefsStore;

import app.user.UserRepository;

import rx.Scheduler;
import rx.Single;
import rx.SingleSource;

import app.support.RxSubscribeUtils;

import schedulers.IoSchedulers;

import app.di4.AppDependencies;

import signin.SignInIntentProvider;

import tasks.Task;

import app.settings2.AnonymousUserCreator;
import app.settings2.UserProvider;

/**
 * Drives the login screen. Every state change is pushed through data, and every Rx subscription is
 * collected in disposables.
 */
public final class LoginViewModel extends ViewModel {
    public final AnonymousUserCreator createAndUpdateUserUseCase;
    public final AppDependencies settingsUseCase;
    public final UserProvider getUserUseCase;
    public final e0_2<LoginState> data;
    public final SignInIntentProvider googleSignInClient;
    public final CallbackManager callbackManager;
    public final DisposableBag disposables;
    public String email;
    public String firstName;
    public String lastName;
    public final LoginActivity.Args loginArgs;

    public LoginViewModel(LoginActivity.Args args, SubjectRegistry rxBus, AppDependencies settingsUseCase, AnonymousUserCreator createAndUpdateUserUseCase, UserProvider getUserUseCase, e0_2<LoginState> data, SignInIntentProvider googleSignInClient, CallbackManager callbackManager, EncryptedPrefsStore sharedPreferencesHelper, DisposableBag disposables) {
        this.loginArgs = args;
        this.settingsUseCase = settingsUseCase;
        this.createAndUpdateUserUseCase = createAndUpdateUserUseCase;
        this.getUserUseCase = getUserUseCase;
        this.data = data;
        this.googleSignInClient = googleSignInClient;
        this.callbackManager = callbackManager;
        this.disposables = disposables;
        // The names and email start as empty strings, so createUser sends empty values if they
        // were never set.
        this.firstName = "";
        this.lastName = "";
        this.email = "";
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
        this.disposables.clear();
    }

    /**
     * Does nothing when there is no signed-in Firebase user or its uid is null, and emits no state
     * or error.
     */
    public final void createUser(String providerId) {
        String uid;
        AuthUser authUser = FirebaseAuth.getInstance().f;
        if (!(authUser == null || (uid = authUser.getUid()) == null)) {
            AnonymousUserCreator anonymousUserCreator = this.createAndUpdateUserUseCase;
            String lastName = this.lastName;
            String firstName = this.firstName;
            String email = this.email;
            UserRepository userRepository = anonymousUserCreator.userRepository;
            String androidId = anonymousUserCreator.androidId;
            String deviceModel = anonymousUserCreator.deviceModel;
            String androidVersion = anonymousUserCreator.androidVersion;
            CreateUserBody body = new CreateUserBody(uid, providerId, firstName, lastName, email, androidId, deviceModel, androidVersion, null, 256, null);
            SingleSource request = userRepository.splashyApiService.createUser(body);
            Single created = new SingleMapper<>(request, UserMappers.CREATE_USER).toSingle().doOnNext(new MultiCallback(userRepository, uid));
            // On success LoginUserConsumer case 1 emits SignedIn. Errors go to
            // AuthProviderListener case 2 and then to handleError.
            Single flow = new SingleWithFallback<>(created, ErrorResultFunctions.INSTANCE);
            Scheduler scheduler = IoSchedulers.io;
            RxSubscribeUtils.addTo(flow.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginUserConsumer(providerId, this, 1), new AuthProviderListener(this, 2), DefaultErrorHandler.ON_ERROR), this.disposables);
        }
    }

    public final void launchSignIn() {
        this.googleSignInClient.signOut();
        e0_2<LoginState> data = this.data;
        SignInIntentProvider client = this.googleSignInClient;
        Context context = client.context;
        int mode = client.implementationMode();
        // Because modeIndex is mode - 1, mode 3 picks the fallback action and mode 4 the plain
        // intent. Any other nonzero mode picks the no-implementation action.
        int modeIndex = mode - 1;
        // Mode 0 has no intent. Throwing null raises a NullPointerException.
        if (mode == 0) {
            throw null;
        }
        // Picks the sign-in intent that fits the available Google Sign-In implementation
        Intent intent;
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions options = client.options;
                GoogleSignInIntents.logger.log("getNoImplementationSignInIntent()");
                intent = GoogleSignInIntents.createSignInIntent(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = GoogleSignInIntents.createSignInIntent(context, client.options);
            }
        } else {
            GoogleSignInOptions options = client.options;
            GoogleSignInIntents.logger.log("getFallbackSignInIntent()");
            intent = GoogleSignInIntents.createSignInIntent(context, options);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // The intent reaches the view only as a LaunchIntent state.
        data.i(new LoginState.LaunchIntent(intent));
    }

    public final void loadUser(String providerId) {
        // Only the first emission is handled, so later user updates do not rerun the device check.
        Single<SplashyUser> user = this.getUserUseCase.observeCurrentUser().take(1L);
        Scheduler scheduler = IoSchedulers.io;
        // The loaded user goes to LoginUserConsumer case 0 and errors go to CaseDispatcher with
        // the provider id.
        RxSubscribeUtils.addTo(user.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginUserConsumer(providerId, this, 0), new CaseDispatcher(this, providerId), DefaultErrorHandler.ON_ERROR), this.disposables);
    }

    public final void signInWithCredential(AuthCredential credential) {
        // SigningIn is emitted before any Firebase call, including when a later step fails.
        this.data.i(LoginState.SigningIn.INSTANCE);
        AuthUser currentUser = FirebaseAuth.getInstance().f;
        Task task;
        // Links the credential to the signed-in user, otherwise signs in with it
        if (currentUser != null) {
            task = FirebaseAuth.getInstance(currentUser.getApp()).l(currentUser, credential);
            task.addOnCompleteListener(new CaseDispatcher(this, credential));
        } else {
            task = null;
        }
        // The task is null only when no user was signed in, so exactly one of the two paths runs.
        if (task == null) {
            FirebaseAuth.getInstance().e(credential).addOnCompleteListener(new MultiCallback(this, credential));
        }
    }

    public final void handleError(Throwable throwable) {
        Logger.error(throwable);
        // A null Throwable is still logged but emits no state, so the screen keeps its current
        // state, for example SigningIn.
        if (throwable != null) {
            this.data.i(new LoginState.Failure(throwable));
        }
    }
}
