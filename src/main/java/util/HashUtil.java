package util;

/**
 * The hash step that the models' hashCode methods share: adds a string's hash to the running result
 * and multiplies by the factor.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }
}
