package localstore;

/** Stand-in for Firestore's target data (invented name; Firestore is not served): a query the client listens to. */
public final class TargetEntry {
    public final int targetId;

    public TargetEntry(int targetId) {
        this.targetId = targetId;
    }
}
