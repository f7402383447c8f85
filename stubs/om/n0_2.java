package om;

/**
 * Stand-in for a gRPC channel provider (R8 name; gRPC is not in the build): b() whether it can work here, c() its
 * priority, a(target) a channel builder for a target. a_2 is thrown when no provider can.
 */
public abstract class n0_2 {
    public abstract boolean b();

    public abstract int c();

    public abstract m0_2 a(String target);

    public static final class a_2 extends RuntimeException {
        public a_2(String message) {
            super(message);
        }
    }
}
