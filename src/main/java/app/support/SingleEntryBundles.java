/*
 * Creates a builder for the given kind and puts a single key-value pair into it.
 */
package app.support;

public final class SingleEntryBundles {
    public static androidx.appcompat.app.d_2 createBundle(int kind, String key, String value) {
        androidx.appcompat.app.d_2 builder = new androidx.appcompat.app.d_2(kind);
        builder.F(key, value);
        return builder;
    }
}
