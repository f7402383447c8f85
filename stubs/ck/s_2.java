package ck;

import com.google.firebase.Timestamp;

/** Stand-in for Firestore's internal snapshot version (R8 name; Firestore is not served): the time of a document version. */
public final class s_2 {
    public final Timestamp timestamp;

    public s_2(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
