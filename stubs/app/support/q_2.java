package app.support;

/** The R8 name of Play services' Preconditions as the inlined GoogleSignInOptions.Builder calls it (app.factory2.ScreenProviderFactory). */
public final class q_2 {
    private q_2() {
    }

    /** checkNotEmpty. */
    public static String i(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** checkArgument. */
    public static void d(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
