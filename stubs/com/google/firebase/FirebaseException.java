package com.google.firebase;

/** Stand-in for the base of Firebase's errors (Firebase is not served). */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
