package app.login.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.f0_2;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.AuthProviderType;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;

import app.ui.SnackbarUtilsKt;
import bf.i_2;
import login.LoginViewModel;
import loginstate.LoginState;
import media.analytics.t51;
import app.support.p_2;
import xg.f_2;
import xg.l_2;
import xn.r_2;
import zi.v_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

// Shared callback for the login screen; "type" selects which action an instance performs.
public final class LoginCallbacks implements
        androidx.activity.result.b_2,
        f0_2,
        dn.d_2,
        f_2,
        xg.e_2
{
    /**
     * Selects which action accept, and the other callbacks sharing this class, act on; fixed at
     * construction.
     */
    public final int type;
    public final LoginActivity activity;

    public LoginCallbacks(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * A result without a credential is ignored, with no error shown.
     */
    @Override
    public void a(Object result) {
        zi.e_2 authResult = (zi.e_2) result;
        zi.d_2 credential = authResult.y();
        if (credential != null) {
            activity.getViewModel().signInWithCredential(credential);
        }
    }

    @Override
    public void accept(Object value) {
        // Types 2 to 6 map to fixed actions; any other value, including 0 and 1, falls through to
        // Twitter sign-in.
        switch (type) {
            case 2:
                activity.onBackPressed();
                return;
            case 3:
                // Logs the skip before leaving. finish() removes the login screen, so back from
                // main does not return here.
                wi.a_2.a(pk.a_2.a).a("login_skip", null);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                activity.finish();
                return;
            case 4:
                activity.signInWithFacebook();
                return;
            case 5:
                // Logs the "google.com" provider and the previous screen before sign-in starts.
                k_2.e(wi.a_2.a(pk.a_2.a), "google.com", activity.getArgs().previousScreen);
                activity.getViewModel().signInWithGoogle();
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
    public void b(Exception e) {
        activity.showError(e);
    }

    @Override
    public void c(Object result) {
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        int resultCode = activityResult.t;
        // -1 is RESULT_OK and 0 is RESULT_CANCELED. A cancel shows the generic error; any other
        // non-OK code is ignored.
        if (resultCode != -1) {
            if (resultCode == 0) {
                SnackbarUtilsKt.showSnackbar(activity, R.string.generic_error_text, null, 0, null, null, 30);
            }
        } else {
            LoginViewModel viewModel = activity.getViewModel();
            Intent data = activityResult.u;
            // An OK result with no data is reported as an error with an empty message.
            if (data == null) {
                viewModel.handleError(new Throwable());
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                of.b_2 signInResult;
                // Without an account, the status from the extras is used, or a fixed status when
                // that extra is absent too.
                if (signInAccount == null) {
                    signInResult = new of.b_2(null, status == null ? Status.A : status);
                } else {
                    signInResult = new of.b_2(signInAccount, Status.y);
                }
                GoogleSignInAccount resultAccount = signInResult.u;
                // The task is a success only when the status check passes and an account is
                // present.
                xg.i_2 task = signInResult.t.J() && resultAccount != null
                        ? l_2.e(resultAccount)
                        : l_2.d(p_2.h(signInResult.t));
                // Any exception from reading the task or the account goes to handleError, carrying
                // only its localized message.
                try {
                    GoogleSignInAccount account = (GoogleSignInAccount) task.n(rf.b_2.class);
                    i_2.c(account);
                    String token = account.v;
                    viewModel.signInWithCredential(new v_2(token, null));
                } catch (Exception e) {
                    viewModel.handleError(new Throwable(e.getLocalizedMessage()));
                }
            }
        }
    }

    @Override
    public void d(Object value) {
        LoginState state = (LoginState) value;
        if (i_2.a(state, LoginState.Loading.INSTANCE)) {
            View loaderView = (ConstraintLayout) activity.getBinding().loaderView.root;
            loaderView.setVisibility(View.VISIBLE);
        } else if (state instanceof LoginState.Failure) {
            activity.showError(((LoginState.Failure) state).error);
        } else if (state instanceof LoginState.LaunchIntent) {
            Intent intent = ((LoginState.LaunchIntent) state).intent;
            // A LaunchIntent with a null intent does nothing.
            if (intent != null) {
                activity.signInLauncher.a(intent, null);
            }
        } else if (i_2.a(state, LoginState.PremiumLoginSuccess.INSTANCE)) {
            View loaderView = (ConstraintLayout) activity.getBinding().loaderView.root;
            loaderView.setVisibility(View.GONE);
            SnackbarUtilsKt.showSnackbar(activity, R.string.login_activity_successfull_login_message, null, 0, null, null, 30);
            // The 1500 ms delay keeps the success snackbar on screen before leaving. Type 1 opens
            // the premium purchase screen.
            new Handler(Looper.getMainLooper()).postDelayed(new LoginDelayedAction(activity, 1), 1500L);
        } else if (i_2.a(state, LoginState.LoginSuccess.INSTANCE)) {
            View loaderView = (ConstraintLayout) activity.getBinding().loaderView.root;
            loaderView.setVisibility(View.GONE);
            SnackbarUtilsKt.showSnackbar(activity, R.string.login_activity_successfull_login_message, null, 0, null, null, 30);
            // Type 0 either returns to the previous screen or opens main.
            new Handler(Looper.getMainLooper()).postDelayed(new LoginDelayedAction(activity, 0), 1500L);
        } else {
            // A state matched by no branch above throws.
            if (!(state instanceof LoginState.SignInWithProvider)) {
                throw new t51(1);
            }
            AuthProviderType provider = ((LoginState.SignInWithProvider) state).provider;
            // A null provider, or one not listed, starts no sign-in.
            if (provider != null) {
                switch (provider) {
                    case GOOGLE:
                        activity.getViewModel().signInWithGoogle();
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
