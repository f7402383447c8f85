package t;

/** An R8-outlined Kotlin string helper: appends the value and the closing character, then builds the string (data-class toString). */
public final class x_2 {
    private x_2() {
    }

    public static String a(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
