package ck;

/** Stand-in for Firestore's internal document model (R8 name; Firestore is not served): c() tells a found document, i() a document known not to exist. */
public class g_2 {
    private final boolean found;
    private final boolean missing;

    public g_2(boolean found, boolean missing) {
        this.found = found;
        this.missing = missing;
    }

    public boolean c() {
        return found;
    }

    public boolean i() {
        return missing;
    }
}
