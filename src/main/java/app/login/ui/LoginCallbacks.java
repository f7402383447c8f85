/*
 * Routes the login screen's events for one LoginActivity. A single class acts as the Google
 * sign-in result handler, the login-state observer, the click consumer and the Firebase task
 * listener, and the constructor's type picks the click action in accept. A Google result becomes a
 * Firebase credential that is passed to the view model's signInWithCredential. The view model then
 * publishes LoginState values. onChanged turns these into loader visibility, error handling,
 * launches through loginLauncher, or a delayed LoginDelayedAction after success. onSuccess and
 * onFailure handle credential-based auth tasks, sending any returned credential through the same
 * view model call.
 */
package app.login.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.k_2;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.AuthProviderType;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;

import app.ui.SnackbarUtilsKt;
import bf.i_2;
import login.LoginViewModel;
import loginstate.LoginState;
import kotlin.NoWhenBranchMatchedException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;

import io.reactivex.functions.Consumer;

// Shared callback for the login screen; "type" selects which action an instance performs.
public final class LoginCallbacks implements
        ActivityResultCallback,
        Observer,
        Consumer,
        OnSuccessListener,
        OnFailureListener
{
    /**
     * Only accept reads this; the other callbacks ignore it. Values 2 to 6 have their own cases,
     * and every other value falls through to Twitter sign-in.
     */
    public final int type;
    public final LoginActivity activity;

    public LoginCallbacks(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        AuthCredential credential = authResult.getCredential();
        // A result that carries no credential forwards nothing and raises no error.
        if (credential != null) {
            activity.getViewModel().signInWithCredential(credential);
        }
    }

    @Override
    public void accept(Object value) {
        // Each case returns at once, so exactly one action runs per event; any type outside 2 to
        // 6, including 0 and 1, starts Twitter sign-in.
        switch (type) {
            case 2:
                activity.onBackPressed();
                return;
            case 3:
                // Skipping records an analytics event, opens MainActivity with a right-to-left
                // slide, and finishes this activity so back does not return to login.
                wi.a_2.a(pk.a_2.a).logEvent("login_skip", null);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                activity.finish();
                return;
            case 4:
                activity.signInWithFacebook();
                return;
            case 5:
                k_2.e(wi.a_2.a(pk.a_2.a), "google.com", activity.getArgs().previousScreenType);
                activity.getViewModel().launchSignIn();
                return;
            case 6:
                activity.signInWithApple();
                return;
            default:
                activity.signInWithTwitter();
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Task failures bypass the view model and go straight to the activity's error handling,
        // the same path a LoginState.Failure takes in onChanged.
        activity.handleLoginError(e);
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; only a cancel shows the generic
        // snackbar, and any other non-OK code does nothing.
        if (resultCode != -1) {
            if (resultCode == 0) {
                SnackbarUtilsKt.showSnackbar(activity, R.string.generic_error_text, null, 0, null, null, 30);
            }
        } else {
            LoginViewModel viewModel = activity.getViewModel();
            Intent data = activityResult.getData();
            if (data == null) {
                // An OK result with no data intent is reported to the view model as a Throwable
                // with no message.
                viewModel.handleError(new Throwable());
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                GoogleSignInResult signInResult;
                // The GoogleSignInResult is rebuilt from two extras. With no account, the stored
                // status is used, or RESULT_INTERNAL_ERROR when that is also absent. With an
                // account, success is assumed whatever the status extra says.
                if (signInAccount == null) {
                    signInResult = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                } else {
                    signInResult = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
                }
                GoogleSignInAccount resultAccount = signInResult.getSignInAccount();
                // Wrapping the outcome in a completed Task lets getResult throw an ApiException
                // carrying the failure status, so the success and error paths meet in one try
                // block.
                Task<GoogleSignInAccount> task = signInResult.getStatus().isSuccess() && resultAccount != null
                        ? Tasks.forResult(resultAccount)
                        : Tasks.forException(new ApiException(signInResult.getStatus()));
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    i_2.c(account);
                    String token = account.getIdToken();
                    // The ID token becomes a Firebase Google credential with no access token;
                    // signInWithCredential then drives the LoginState updates handled in
                    // onChanged.
                    viewModel.signInWithCredential(GoogleAuthProvider.getCredential(token, null));
                } catch (Exception e) {
                    // Any exception, including the ApiException from a failed status, reaches the
                    // view model as a new Throwable holding only its localized message.
                    viewModel.handleError(new Throwable(e.getLocalizedMessage()));
                }
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        LoginState state = (LoginState) value;
        // Only Loading shows the loader; Failure and LaunchIntent leave it as it is, while both
        // success states hide it.
        if (i_2.a(state, LoginState.Loading.INSTANCE)) {
            View loaderView = (ConstraintLayout) activity.getBinding().loaderView.u;
            loaderView.setVisibility(View.VISIBLE);
        } else if (state instanceof LoginState.Failure) {
            activity.handleLoginError(((LoginState.Failure) state).error);
        } else if (state instanceof LoginState.LaunchIntent) {
            Intent intent = ((LoginState.LaunchIntent) state).intent;
            // A null intent is skipped rather than launched.
            if (intent != null) {
                activity.loginLauncher.launch(intent);
            }
        } else if (i_2.a(state, LoginState.PremiumLoginSuccess.INSTANCE)) {
            View loaderView = (ConstraintLayout) activity.getBinding().loaderView.u;
            loaderView.setVisibility(View.GONE);
            SnackbarUtilsKt.showSnackbar(activity, R.string.login_activity_successfull_login_message, null, 0, null, null, 30);
            // Navigation waits 1500 ms on the main looper so the snackbar can be seen; type 1
            // makes LoginDelayedAction open the premium purchase screen.
            new Handler(Looper.getMainLooper()).postDelayed(new LoginDelayedAction(activity, 1), 1500L);
        } else if (i_2.a(state, LoginState.LoginSuccess.INSTANCE)) {
            View loaderView = (ConstraintLayout) activity.getBinding().loaderView.u;
            loaderView.setVisibility(View.GONE);
            SnackbarUtilsKt.showSnackbar(activity, R.string.login_activity_successfull_login_message, null, 0, null, null, 30);
            // Type 0 makes LoginDelayedAction open MainActivity when the user came from the
            // tutorial, and go back otherwise.
            new Handler(Looper.getMainLooper()).postDelayed(new LoginDelayedAction(activity, 0), 1500L);
        } else {
            if (!(state instanceof LoginState.SignInWithProvider)) {
                // Any state not matched above must be SignInWithProvider; any other subtype
                // throws, as an exhaustive Kotlin when does.
                throw new NoWhenBranchMatchedException();
            }
            // This re-enters the same provider flows as the button clicks in accept; a null
            // provider or an unlisted value does nothing.
            AuthProviderType provider = ((LoginState.SignInWithProvider) state).provider;
            if (provider != null) {
                switch (provider) {
                    case GOOGLE:
                        activity.getViewModel().launchSignIn();
                        break;
                    case APPLE:
                        activity.signInWithApple();
                        break;
                    case FACEBOOK:
                        activity.signInWithFacebook();
                        break;
                    case TWITTER:
                        activity.signInWithTwitter();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
