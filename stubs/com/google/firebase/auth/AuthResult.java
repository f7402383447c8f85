package com.google.firebase.auth;

/** Stand-in for the result of a Firebase sign-in (Firebase is not served): the signed-in user, the credential used, and whether the account is new. */
public class AuthResult {
    private final FirebaseUser user;
    private final AuthCredential credential;
    private final AdditionalUserInfo additionalUserInfo;

    public AuthResult(FirebaseUser user) {
        this(user, null, null);
    }

    AuthResult(FirebaseUser user, AuthCredential credential, AdditionalUserInfo additionalUserInfo) {
        this.user = user;
        this.credential = credential;
        this.additionalUserInfo = additionalUserInfo;
    }

    public FirebaseUser getUser() {
        return user;
    }

    public AuthCredential getCredential() {
        return credential;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }
}
