package firestoremodel;

/** Stand-in for Firestore's snapshot version (invented name; Firestore is not served): versions order by their time. */
public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    public final long micros;

    public SnapshotVersion(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        return Long.compare(micros, other.micros);
    }
}
