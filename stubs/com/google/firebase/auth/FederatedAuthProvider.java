package com.google.firebase.auth;

/** Stand-in for a provider whose sign-in runs in the provider's own flow (Firebase is not served). */
public abstract class FederatedAuthProvider {
    public abstract String getProviderId();
}
