package com.google.firebase.auth;

/** Stand-in for the result of a Firebase sign-in (Firebase is not served): the signed-in user. */
public class AuthResult {
    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
