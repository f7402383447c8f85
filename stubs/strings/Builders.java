package strings;

/** An invented name for the string-builder start that the jumble app.support2.CaseDispatcher calls: a builder holding both strings. */
public final class Builders {
    private Builders() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
