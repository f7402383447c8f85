package strings;

/** The outlined StringBuilder helper that BillingResult.toString calls under this invented name: appends the parts in order. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
