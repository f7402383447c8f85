package firestoremodel;

/** Stand-in for Firestore's cached document (invented name; Firestore is not served): its key, version and type. */
public final class MutableDocument {
    public final DocumentKey key;
    public SnapshotVersion version;
    public DocumentType documentType;

    public MutableDocument(DocumentKey key, SnapshotVersion version, DocumentType documentType) {
        this.key = key;
        this.version = version;
        this.documentType = documentType;
    }

    /** What the cache knows of the document. */
    public enum DocumentType {
        FOUND_DOCUMENT,
        NO_DOCUMENT,
        INVALID
    }
}
