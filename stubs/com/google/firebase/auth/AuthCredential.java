package com.google.firebase.auth;

/** Stand-in for a Firebase sign-in credential (Firebase is not served): the provider and the token it issued. */
public class AuthCredential {
    private final String provider;
    final String token;

    protected AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
