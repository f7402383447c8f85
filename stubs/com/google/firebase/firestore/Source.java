package com.google.firebase.firestore;

/** Stand-in for where a Firestore read is served from (Firestore is not served); every source reads the in-memory store. */
public enum Source {
    DEFAULT, SERVER, CACHE
}
