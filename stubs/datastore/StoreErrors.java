package datastore;

import com.google.firebase.firestore.FirebaseFirestoreException;

import rpc.CallStatus;

/** Stand-in for Firestore's gRPC error conversion (invented name; Firestore is not served): a call status becomes a Firestore exception with its code. */
public final class StoreErrors {
    public static final int INIT_STATE = 0;

    private StoreErrors() {
    }

    public static Exception toStoreException(CallStatus status) {
        return new FirebaseFirestoreException(status.description, status.code, status.cause);
    }
}
