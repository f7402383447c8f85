/*
 * Holds two final strings set once by the constructor, neither checked for null.
 */
package app.model2;

/**
 * A key value pair.
 */
public final class KeyValuePair {

    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
