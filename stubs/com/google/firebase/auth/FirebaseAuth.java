package com.google.firebase.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication (not served). Signs in offline: a credential that carries a token gives a user
 * whose uid is derived from the provider and that token, so the same credential always gives the same user. A token
 * shaped as an id token (header.claims.signature, the claims in JSON) is read for its subject, email and name
 * instead, so the same account signs in to the same user with any of its tokens. The accounts made are kept in
 * memory: one email belongs to one account, so a credential of another provider for a known email fails with
 * FirebaseAuthUserCollisionException, as Firebase does. The signed-in user is kept until signOut.
 * Provider flows (Apple, Twitter): the account is the device's account whose type is the provider id
 * (AccountManager); without one the flow ends as cancelled.
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    /** Accounts by provider and subject ("google.com:sub"). */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        JsonObject claims = claims(credential.token);
        String key = key(credential, claims);
        FirebaseUser user = accounts.get(key);
        boolean newUser = user == null;
        if (newUser) {
            String email = claim(claims, "email");
            if (email != null && byEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                        "An account already exists with the same email address but different sign-in credentials.", email));
            }
            String uid = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            user = new FirebaseUser(uid, credential.getProvider(), claim(claims, "name"), email, null);
            accounts.put(key, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, credential, new AdditionalUserInfo(credential.getProvider(), newUser)));
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        if (credential == null || credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        JsonObject claims = claims(credential.token);
        String key = key(credential, claims);
        FirebaseUser owner = accounts.get(key);
        String email = claim(claims, "email");
        if (owner != null && owner != user) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account.", email));
        }
        if (owner == user || user.providers.contains(credential.getProvider())) {
            return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
        }
        FirebaseUser emailOwner = email == null ? null : byEmail(email);
        if (emailOwner != null && emailOwner != user) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.", email));
        }
        user.providers.add(credential.getProvider());
        accounts.put(key, user);
        return Tasks.forResult(new AuthResult(user, credential, new AdditionalUserInfo(credential.getProvider(), false)));
    }

    /** The providers of the account that has this email; none when no account has it. */
    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        FirebaseUser user = byEmail(email);
        return Tasks.forResult(new SignInMethodQueryResult(user == null ? new ArrayList<>() : new ArrayList<>(user.providers)));
    }

    /** A provider flow still waiting for its result; the stand-in's flows end at once, so there is none. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /** Runs the provider's sign-in with the device's account for that provider, then signs in with its credential. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        String providerId = provider.getProviderId();
        Account[] found = AccountManager.get(activity).getAccountsByType(providerId);
        if (found.length == 0) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "The web operation was canceled by the user."));
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", providerId);
        claims.addProperty("sub", found[0].name);
        if (provider instanceof OAuthProvider && ((OAuthProvider) provider).getScopes().contains("email")) {
            claims.addProperty("email", found[0].name);
        }
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String idToken = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        return signInWithCredential(new AuthCredential(providerId, idToken));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private FirebaseUser byEmail(String email) {
        for (FirebaseUser user : accounts.values()) {
            if (email.equalsIgnoreCase(user.getEmail())) {
                return user;
            }
        }
        return null;
    }

    private static String key(AuthCredential credential, JsonObject claims) {
        String subject = claim(claims, "sub");
        return credential.getProvider() + ":" + (subject != null ? subject : credential.token);
    }

    /** The claims of an id token, or null for any other token. */
    private static JsonObject claims(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notAnIdToken) {
            return null;
        }
    }

    private static String claim(JsonObject claims, String name) {
        return claims != null && claims.has(name) && !claims.get(name).isJsonNull() ? claims.get(name).getAsString() : null;
    }
}
