package asserts;

/** Stand-in for Firestore's internal assertion helper (invented name; Firestore is not served) that the jumble app.callback.MultiCallback calls. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}
