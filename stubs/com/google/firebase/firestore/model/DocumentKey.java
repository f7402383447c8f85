package com.google.firebase.firestore.model;

/** Stand-in for the key of a Firestore document (Firestore is not served): its path. */
public final class DocumentKey {
    private final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        this.path = path;
    }

    public ResourcePath getPath() {
        return path;
    }
}
