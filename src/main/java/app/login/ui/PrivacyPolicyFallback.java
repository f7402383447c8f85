/*
 * Callback that PrivacyPolicySpan passes to openUrl; when b is invoked, it shows the generic error
 * snackbar on the login activity and returns r_2.a, with no other effect.
 */
package app.login.ui;

import art.splashy.splashy.R;
import art.splashy.splashy.features.views.login.views.LoginActivity;

import app.ui.SnackbarUtilsKt;
import jo.j_2;

import xn.r_2;

public final class PrivacyPolicyFallback extends j_2 implements io.a_2 {
    public final LoginActivity activity;

    public PrivacyPolicyFallback(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        SnackbarUtilsKt.showSnackbar(activity, R.string.generic_error_text, null, 0, null, null, 30);
        return r_2.a;
    }
}
