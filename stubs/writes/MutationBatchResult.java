package writes;

/** Stand-in for Firestore's acknowledged batch (invented name; Firestore is not served): the batch, the commit version, the per-write results, the stream token and each document's acknowledged version. */
public final class MutationBatchResult {
    public final Object batch;
    public final Object commitVersion;
    public final Object mutationResults;
    public final Object streamToken;
    public final Object docVersions;

    public MutationBatchResult(Object batch, Object commitVersion, Object mutationResults, Object streamToken, Object docVersions) {
        this.batch = batch;
        this.commitVersion = commitVersion;
        this.mutationResults = mutationResults;
        this.streamToken = streamToken;
        this.docVersions = docVersions;
    }
}
