package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Sign-In's account chooser (play-services-auth is not served). It signs in the device's Google
 * account (AccountManager, type com.google): the result carries that account with an id token (unsigned; claims
 * iss, aud = the request's server client id, sub, email when asked for) and a success status. An intent without a
 * server client id, or a device without a Google account, ends cancelled, as when the chooser is left.
 */
public final class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_EMAIL_REQUESTED = "emailRequested";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String clientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (clientId == null || accounts.length == 0) {
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501, "Sign in cancelled")));
            finish();
            return;
        }
        String email = getIntent().getBooleanExtra(EXTRA_EMAIL_REQUESTED, false) ? accounts[0].name : null;
        Intent data = new Intent();
        data.putExtra("googleSignInAccount", new GoogleSignInAccount(idToken(clientId, accounts[0].name, email), email, null));
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        setResult(RESULT_OK, data);
        finish();
    }

    private static String idToken(String audience, String subject, String email) {
        JSONObject claims = new JSONObject();
        try {
            claims.put("iss", "https://accounts.google.com").put("aud", audience).put("sub", subject);
            if (email != null) {
                claims.put("email", email);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
