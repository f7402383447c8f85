package com.google.firebase.auth;

/**
 * Stand-in for Firebase's account collision error (Firebase is not served): the credential or its email already
 * belongs to another account; the email says which one.
 */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    private final String email;

    public FirebaseAuthUserCollisionException(String errorCode, String message, String email) {
        super(errorCode, message);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
