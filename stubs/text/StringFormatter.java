package text;

/** The outlined StringBuilder helper that the decompiled toString methods end with, under this invented name. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends the value and the closing character, and returns the text. */
    public static String appendAndBuild(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** The same step under the name the wallpaper state classes call. */
    public static String finish(StringBuilder builder, int value, char close) {
        return appendAndBuild(builder, value, close);
    }
}
