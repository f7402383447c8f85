package localstore;

import android.util.SparseArray;

/** Stand-in for Firestore's garbage-collection scheduler (invented name; Firestore is not served): the targets that are live. */
public final class GcRunner {
    public final SparseArray<TargetEntry> targets = new SparseArray<>();
}
