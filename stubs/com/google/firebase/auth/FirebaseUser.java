package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

/** Stand-in for a signed-in Firebase user (Firebase is not served): the uid, provider and profile the sign-in gave. */
public class FirebaseUser {
    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;
    private final String phoneNumber;

    public FirebaseUser(String uid, String providerId, String displayName, String email, String phoneNumber) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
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
}
