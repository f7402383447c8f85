package com.google.firebase.auth;

import java.util.List;

/** Stand-in for Firebase's answer to fetchSignInMethodsForEmail (Firebase is not served): the providers of the account. */
public class SignInMethodQueryResult {
    private final List<String> signInMethods;

    SignInMethodQueryResult(List<String> signInMethods) {
        this.signInMethods = signInMethods;
    }

    public List<String> getSignInMethods() {
        return signInMethods;
    }
}
