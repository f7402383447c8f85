/*
 * Keeps the FirebaseFirestore instance passed in, in a final field for injection.
 */
package app.firestore;

import bf.i_2;

import com.google.firebase.firestore.FirebaseFirestore;

public final class FirestoreHolder {
    public final FirebaseFirestore database;

    public FirestoreHolder(FirebaseFirestore database) {
        i_2.f(database, "database");
        this.database = database;
    }
}
