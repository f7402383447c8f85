package app.events;

/** Stand-in for Firestore's document key (invented name; Firestore is not served) as the cache's garbage collector collects them: the document's path. */
public final class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }
}
