package localstore;

import firestoremodel.DocumentKey;
import firestoremodel.MutableDocument;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Firestore's local view of documents (invented name; Firestore is not served): the server's documents with the overlays of pending writes. */
public final class LocalDocumentsView {
    public final LocalStore.RemoteDocumentCache remoteDocumentCache;
    public final LocalStore.OverlayCache overlayCache;
    private final Map<DocumentKey, MutableDocument> overlays = new HashMap<>();

    public LocalDocumentsView(LocalStore.RemoteDocumentCache remoteDocumentCache, LocalStore.OverlayCache overlayCache) {
        this.remoteDocumentCache = remoteDocumentCache;
        this.overlayCache = overlayCache;
    }

    /**
     * Firestore works out overlays from pending mutation batches into the overlay cache; this stub
     * just keeps the given documents in a private map.
     */
    public void recalculateAndSaveOverlays(Map<DocumentKey, MutableDocument> documents) {
        overlays.putAll(documents);
    }

    public Map<DocumentKey, MutableDocument> getDocuments(Set<DocumentKey> keys) {
        Map<DocumentKey, MutableDocument> found = remoteDocumentCache.getAll(keys);
        for (DocumentKey key : keys) {
            MutableDocument overlay = overlays.get(key);
            if (overlay != null) {
                found.put(key, overlay);
            }
        }
        return found;
    }
}
