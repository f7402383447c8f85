package rpc;

/** Stand-in for a Firestore RPC request (invented name, no public counterpart). */
public final class QueryRequest {
}
