package rpc;

import com.google.firebase.firestore.FirebaseFirestoreException;

/** Stand-in for gRPC's Status as Firestore reads it (invented name): its code, description and cause. */
public final class CallStatus {
    public final FirebaseFirestoreException.Code code;
    public final String description;
    public final Throwable cause;

    public CallStatus(FirebaseFirestoreException.Code code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }
}
