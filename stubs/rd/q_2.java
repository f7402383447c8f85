package rd;

/** Stand-in for the Facebook SDK's logger (R8 name; the SDK is not served): e is its companion. */
public final class q_2 {
    public static final a_2 e = new a_2();

    private q_2() {
    }

    /** The logger's companion. */
    public static final class a_2 {
    }
}
