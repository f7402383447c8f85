/*
 * Drives the login screen through one MutableLiveData of LoginState. launchSignIn emits a Google
 * sign-in intent. signInWithCredential links a credential to the current Firebase user, or signs
 * in with it when there is none. loadUser and createUser run RxJava pipelines on the io scheduler,
 * observe on the main thread and end in a state change or handleError. Every subscription made
 * here goes into one CompositeDisposable that onCleared disposes.
 */
package login;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.features.views.login.views.LoginActivity;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

import app.registry.SubjectRegistry;

import app.callback.MultiCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.disposables.CompositeDisposable;

import app.support2.CaseDispatcher;
import dispatch.ErrorResultFunctions;

import com.facebook.CallbackManager;

import googlesignin.GoogleSignInIntents;

import io.reactivex.internal.functions.Functions;

import timber.log.Timber;

import loginstate.LoginState;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.internal.operators.observable.ObservableMap;

import app.security.EncryptedPrefsStore;

import app.user.ResultHandler;
import app.user.UserRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;

import app.support.RxSubscribeUtils;

import io.reactivex.schedulers.Schedulers;

import app.di4.AppDependencies;


import com.google.android.gms.tasks.Task;

import app.settings2.AnonymousUserCreator;
import app.settings2.UserProvider;

public final class LoginViewModel extends ViewModel {
    public final AnonymousUserCreator createAndUpdateUserUseCase;
    public final AppDependencies settingsUseCase;
    public final UserProvider getUserUseCase;
    /**
     * Single output for every state this class and its shown callbacks emit: Loading,
     * LaunchIntent, SignInWithProvider, LoginSuccess and Failure.
     */
    public final MutableLiveData<LoginState> data;
    public final GoogleSignInClient googleSignInClient;
    public final CallbackManager callbackManager;
    public final CompositeDisposable disposables;
    /**
     * createUser copies the current values of phone, name and email into the request body at call
     * time.
     */
    public String phone;
    public String name;
    public String email;
    public final LoginActivity.Args loginArgs;

    public LoginViewModel(LoginActivity.Args args, SubjectRegistry rxBus, AppDependencies settingsUseCase, AnonymousUserCreator createAndUpdateUserUseCase, UserProvider getUserUseCase, MutableLiveData<LoginState> data, GoogleSignInClient googleSignInClient, CallbackManager callbackManager, EncryptedPrefsStore sharedPreferencesHelper, CompositeDisposable disposables) {
        this.loginArgs = args;
        this.settingsUseCase = settingsUseCase;
        this.createAndUpdateUserUseCase = createAndUpdateUserUseCase;
        this.getUserUseCase = getUserUseCase;
        this.data = data;
        this.googleSignInClient = googleSignInClient;
        this.callbackManager = callbackManager;
        this.disposables = disposables;
        // The name, email and phone start as empty strings, so createUser sends empty values if they
        // were never set.
        this.name = "";
        this.email = "";
        this.phone = "";
    }

    @Override
    public void onCleared() {
        // After dispose, the composite disposes any subscription added later right away, so
        // callbacks arriving after clearing cannot start new live work here.
        this.disposables.dispose();
        this.disposables.clear();
    }

    public final void createUser(String providerId) {
        String uid;
        FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in Firebase user, or a null uid, nothing is requested and no state is
        // emitted.
        if (!(authUser == null || (uid = authUser.getUid()) == null)) {
            AnonymousUserCreator anonymousUserCreator = this.createAndUpdateUserUseCase;
            String email = this.email;
            String name = this.name;
            String phone = this.phone;
            UserRepository userRepository = anonymousUserCreator.userRepository;
            String androidId = anonymousUserCreator.androidId;
            String deviceModel = anonymousUserCreator.deviceModel;
            String androidVersion = anonymousUserCreator.androidVersion;
            // The fixed last field marks the platform as android; the device details come from the
            // AnonymousUserCreator.
            CreateUserBody body = new CreateUserBody(uid, providerId, name, email, phone, androidId, deviceModel, androidVersion, "android");
            SingleSource request = userRepository.splashyApiService.createUser(body);
            // The response is mapped through BASIC_RESPONSE, then flatMapped with a MultiCallback
            // built from the repository and the uid.
            Observable created = new SingleMap<>(request, ResultHandler.BASIC_RESPONSE).toObservable().flatMap(new MultiCallback(userRepository, uid));
            // On success LoginUserConsumer case 1 emits LoginSuccess. Errors go to
            // AuthProviderListener case 2 and then to handleError.
            Observable flow = new ObservableMap<>(created, ErrorResultFunctions.INSTANCE);
            Scheduler scheduler = Schedulers.io();
            RxSubscribeUtils.addTo(flow.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginUserConsumer(providerId, this, 1), new AuthProviderListener(this, 2), Functions.EMPTY_ACTION), this.disposables);
        }
    }

    public final void launchSignIn() {
        // signOut is started but not awaited before the intent is built.
        this.googleSignInClient.signOut();
        MutableLiveData<LoginState> data = this.data;
        GoogleSignInClient client = this.googleSignInClient;
        Context context = client.context;
        int mode = client.implementationMode();
        // Worked mapping: mode 3 gives index 2 and the APPAUTH action, and mode 4 gives index 3
        // and an intent with no action set here. Modes 1 and 2, and any other nonzero value, get
        // the NO_IMPL action.
        int modeIndex = mode - 1;
        // A mode of 0 reaches throw null, which throws a NullPointerException.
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
        // The intent is not started here; it is only emitted as a LaunchIntent state.
        data.setValue(new LoginState.LaunchIntent(intent));
    }

    public final void loadUser(String providerId) {
        // take(1) keeps only the first user emitted, so the device check in LoginUserConsumer case
        // 0 runs at most once per call.
        Observable<SplashyUser> user = this.getUserUseCase.observeCurrentUser().take(1L);
        Scheduler scheduler = Schedulers.io();
        // Values go to LoginUserConsumer case 0, and errors go to CaseDispatcher with the provider
        // id.
        RxSubscribeUtils.addTo(user.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginUserConsumer(providerId, this, 0), new CaseDispatcher(this, providerId), Functions.EMPTY_ACTION), this.disposables);
    }

    public final void signInWithCredential(AuthCredential credential) {
        // Loading is emitted before any Firebase call, including when a later step fails.
        this.data.setValue(LoginState.Loading.INSTANCE);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        Task task;
        // Links the credential to the signed-in user, otherwise signs in with it
        if (currentUser != null) {
            // When a user is signed in, the task is non-null and the fresh sign-in below is
            // skipped; link results go to CaseDispatcher with the credential.
            task = currentUser.linkWithCredential(credential);
            task.addOnCompleteListener(new CaseDispatcher(this, credential));
        } else {
            task = null;
        }
        if (task == null) {
            // Sign-in results go to a MultiCallback built with the credential.
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new MultiCallback(this, credential));
        }
    }

    public final void handleError(Throwable throwable) {
        Timber.e(throwable);
        // A null Throwable is still logged but emits no state, so the screen keeps its current
        // state, for example Loading.
        if (throwable != null) {
            this.data.setValue(new LoginState.Failure(throwable));
        }
    }
}
