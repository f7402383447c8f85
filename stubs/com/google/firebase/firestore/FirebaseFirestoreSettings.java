package com.google.firebase.firestore;

/** Stand-in for the Firestore settings (Firestore is not served): a the host, b whether it is reached over TLS. */
public final class FirebaseFirestoreSettings {
    public final String a = "firestore.googleapis.com";
    public final boolean b = true;
}
