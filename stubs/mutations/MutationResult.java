package mutations;

import firestoremodel.SnapshotVersion;

import java.util.List;

/** Stand-in for Firestore's write result (invented name; Firestore is not served): the version written and the server's transform results. */
public final class MutationResult {
    public final SnapshotVersion version;
    public final List<Object> transformResults;

    public MutationResult(SnapshotVersion version, List<Object> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
