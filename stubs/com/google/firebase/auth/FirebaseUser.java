package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for a signed-in Firebase user (Firebase is not served): the uid, provider and profile the sign-in gave. */
public class FirebaseUser {
    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;
    private final String phoneNumber;
    /** The providers whose credentials sign in to this account. */
    final Set<String> providers = new LinkedHashSet<>();

    public FirebaseUser(String uid, String providerId, String displayName, String email, String phoneNumber) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        providers.add(providerId);
    }

    public String getUid() {
        return uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public FirebaseApp getApp() {
        return FirebaseApp.getInstance();
    }

    /** Adds the credential's provider to this account, unless the credential or its email is another account's. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }
}
