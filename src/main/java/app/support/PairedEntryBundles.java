/*
 * Checks a value for null under the given expression name, then returns a builder made for the
 * given kind holding one key-value pair.
 */
package app.support;

import kotlinsupport.NullChecks;

public final class PairedEntryBundles {
    public static androidx.appcompat.app.d_2 createBundleWithChecks(String checkedValue, String expression, int kind, String key, String value) {
        NullChecks.checkExpressionNotNull(checkedValue, expression);
        androidx.appcompat.app.d_2 builder = new androidx.appcompat.app.d_2(kind);
        builder.F(key, value);
        return builder;
    }
}
