/*
 * Joins str, i2, str2 and i3 in that order into one string; i only sets the builder's starting
 * capacity.
 */
package app.billing;

public final class LogFormatter {
    public static String format(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }
}
