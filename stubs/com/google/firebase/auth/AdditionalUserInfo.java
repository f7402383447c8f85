package com.google.firebase.auth;

/** Stand-in for what a Firebase sign-in tells beyond the user (Firebase is not served): the provider and whether the account is new. */
public class AdditionalUserInfo {
    private final String providerId;
    private final boolean newUser;

    public AdditionalUserInfo(String providerId, boolean newUser) {
        this.providerId = providerId;
        this.newUser = newUser;
    }

    public String getProviderId() {
        return providerId;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
