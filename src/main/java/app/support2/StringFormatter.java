/*
 * Appends a locale-formatted string to the given builder and returns the builder's whole contents,
 * not just the newly added text.
 */
package app.support2;

import java.util.Locale;

public final class StringFormatter {
    public static String format(Locale locale, String formatString, Object[] args, StringBuilder out) {
        out.append(String.format(locale, formatString, args));
        return out.toString();
    }
}
