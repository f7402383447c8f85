package data;

/** An invented name whose constant the decompiled ResponseHandler reads where R8 left a class's initialisation; DEFAULT_VALUE is 0. */
public final class CursorQueries {
    public static final int DEFAULT_VALUE = 0;

    private CursorQueries() {
    }
}
