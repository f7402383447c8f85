package mutations;

import firestoremodel.DocumentKey;

import java.util.HashSet;
import java.util.List;

/** Stand-in for Firestore's batch of writes (invented name; Firestore is not served): its id and writes. */
public final class MutationBatch {
    public final int batchId;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, List<Mutation> mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }

    /** The keys of the documents the batch writes. */
    public HashSet<DocumentKey> getKeys() {
        HashSet<DocumentKey> keys = new HashSet<>();
        for (Mutation mutation : mutations) {
            keys.add(mutation.key);
        }
        return keys;
    }
}
