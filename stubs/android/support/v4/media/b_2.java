package android.support.v4.media;

/** The outlined StringBuilder helper that R8 placed under this package name; the toString methods start with it. */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
