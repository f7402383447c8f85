package tasks;

/** Stand-in for a gRPC helper (invented name, no public counterpart) that the jumble app.support2.CaseDispatcher (kind 21) calls: unwrap gives the call's value. */
public final class ValueUnwrapper {
    private ValueUnwrapper() {
    }

    public static Object unwrap(Object value) {
        return value;
    }
}
