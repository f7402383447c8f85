package googlesignin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Stand-in for Google Sign-In's internal intent helpers (invented name; play-services-auth is not served): builds the
 * intent that starts the stand-in SignInHubActivity with the request's options, and logs which intent was asked for.
 */
public final class GoogleSignInIntents {
    public static final SignInLogger logger = new SignInLogger();

    private GoogleSignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        intent.putExtra(SignInHubActivity.EXTRA_EMAIL_REQUESTED, options.isEmailRequested());
        return intent;
    }

    public static final class SignInLogger {
        public void log(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }
}
