package rpc;

/** Stand-in for Firestore's gRPC channel (invented name, no public counterpart): newCall starts a call with a request and a buffer. */
public final class QueryTransaction {
    public Object newCall(QueryRequest request, Object buffer) {
        return new Object[] {request, buffer};
    }
}
