package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's client (play-services-auth is not served): the options and context that the sign-in
 * intent is built from (googlesignin.GoogleSignInIntents). Its sign-in runs in the stand-in SignInHubActivity, so
 * the implementation is always the one whose intent needs no fallback (mode 4).
 */
public final class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity.getApplicationContext();
        this.options = options;
    }

    public int implementationMode() {
        return 4;
    }

    /** Nothing stays signed in between two sign-ins of the stand-in: the account is chosen again each time. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
