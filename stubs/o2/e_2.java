package o2;

/** An R8-outlined data-class hashCode step: the running hash plus the string's hash, times the multiplier. */
public final class e_2 {
    private e_2() {
    }

    public static int a(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
