package localstore;

import bytes.ByteString;
import firestoremodel.DocumentKey;
import firestoremodel.MutableDocument;
import firestoremodel.SnapshotVersion;
import mutations.MutationBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Firestore's local store (invented name; Firestore is not served), kept in memory: the queue of
 * unacknowledged write batches, the cache of documents as the server has them, the overlays of pending writes and the
 * local view over them. $r8$clinit is the static that the jumble app.callback.MultiCallback reads to set it up.
 */
public final class LocalStore {
    public static final int $r8$clinit = 0;

    public final MutationQueue mutationQueue = new MutationQueue();
    public final RemoteDocumentCache remoteDocuments = new RemoteDocumentCache();
    public final OverlayCache overlayCache = new OverlayCache();
    public final LocalDocumentsView localDocuments = new LocalDocumentsView(remoteDocuments, overlayCache);

    /** The write batches not yet acknowledged, and the last stream token. */
    public static final class MutationQueue {
        public final List<MutationBatch> batches = new ArrayList<>();
        public ByteString lastStreamToken;

        public void acknowledgeBatch(MutationBatch batch, ByteString streamToken) {
            lastStreamToken = streamToken;
        }

        public void removeMutationBatch(MutationBatch batch) {
            batches.remove(batch);
        }

        public void performConsistencyCheck() {
            if (batches.isEmpty() && lastStreamToken == null) {
                throw new IllegalStateException("An empty mutation queue must have a stream token");
            }
        }
    }

    /** The documents as the server last gave them, each with its read time. */
    public static final class RemoteDocumentCache {
        public final Map<DocumentKey, MutableDocument> documents = new HashMap<>();
        public final Map<DocumentKey, SnapshotVersion> readTimes = new HashMap<>();

        public MutableDocument get(DocumentKey key) {
            MutableDocument document = documents.get(key);
            return document != null ? document : new MutableDocument(key, new SnapshotVersion(0L), MutableDocument.DocumentType.INVALID);
        }

        public void add(MutableDocument document, SnapshotVersion readTime) {
            documents.put(document.key, document);
            readTimes.put(document.key, readTime);
        }

        public Map<DocumentKey, MutableDocument> getAll(Set<DocumentKey> keys) {
            Map<DocumentKey, MutableDocument> found = new HashMap<>();
            for (DocumentKey key : keys) {
                found.put(key, get(key));
            }
            return found;
        }
    }

    /** The documents as pending writes change them, by the batch that wrote them. */
    public static final class OverlayCache {
        public final Map<DocumentKey, Integer> batchIds = new HashMap<>();

        public void removeOverlaysForBatchId(int batchId) {
            batchIds.values().removeIf(id -> id == batchId);
        }
    }
}
