package om;

/** Stand-in for a gRPC channel to a server (R8 name; gRPC is not in the build): only a provider's builder makes one. */
public abstract class l0_2 {
}
