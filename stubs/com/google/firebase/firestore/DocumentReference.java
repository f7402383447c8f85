package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.DocumentKey;

/** Stand-in for a Firestore document reference (Firestore is not served): reads and writes one document of the in-memory store. */
public final class DocumentReference {
    private final DocumentKey key;
    private final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public String getId() {
        return key.getPath().getLastSegment();
    }

    public String getPath() {
        return key.getPath().canonicalString();
    }

    public Task<DocumentSnapshot> get(Source source) {
        return Tasks.forResult(new DocumentSnapshot(getId(), FirestoreClient.read(getPath())));
    }

    /** Replaces the document with the fields of data, a map or an object mapped as Firestore maps it. */
    public Task<Void> set(Object data) {
        FirestoreClient.write(getPath(), DocumentSnapshot.MAPPER.toJsonTree(data).getAsJsonObject());
        return Tasks.forResult(null);
    }
}
