package com.google.firebase.firestore;

/** Stand-in for Firestore's exception (Firestore is not served): a message and the failure's code. */
public class FirebaseFirestoreException extends Exception {
    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    /** The failure codes that the code raises. */
    public enum Code {
        UNKNOWN,
        UNAVAILABLE
    }
}
