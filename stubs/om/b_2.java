package om;

/** Stand-in for gRPC's call credentials (R8 name; gRPC is not in the build). */
public abstract class b_2 {
}
