package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

/**
 * Stand-in for Cloud Firestore (not served). The documents live in memory in {@link FirestoreClient}; the fields
 * below are those that the decompiled code reads when it opens a document itself: a the context, b the database id
 * (also the lock for creating the client), c the persistence key, d, e, f and i the parts the client is built from,
 * g the settings and h the client, made on first use.
 */
public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final Context a;
    public final Object b = "(default)";
    public final String c = "[DEFAULT]";
    public final Object d = null;
    public final Object e = null;
    public final Object f = null;
    public final FirebaseFirestoreSettings g = new FirebaseFirestoreSettings();
    public FirestoreClient h;
    public final Object i = null;

    private FirebaseFirestore(Context context) {
        this.a = context;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(new DocumentKey(ResourcePath.fromString(path)), this);
    }
}
