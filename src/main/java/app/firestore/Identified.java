/*
 * Declares the uuid getter and setter that every subclass must implement.
 */
package app.firestore;

public abstract class Identified {
    public static final int $stable = 0;

    public abstract String getUuid();

    public abstract void setUuid(String uuid);
}
