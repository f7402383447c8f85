package localstore;

import java.util.Collections;
import java.util.PriorityQueue;

/** Stand-in for Firestore's LRU garbage collector (invented name; Firestore is not served): its settings, persistence and result. */
public final class GcParams {
    public final Settings settings;
    public final Object persistence;

    public GcParams(Settings settings, Object persistence) {
        this.settings = settings;
        this.persistence = persistence;
    }

    /** The cache size at which collection starts; -1 turns it off. */
    public static final class Settings {
        public final long cacheSizeBytes;

        public Settings(long cacheSizeBytes) {
            this.cacheSizeBytes = cacheSizeBytes;
        }
    }

    /** What one pass did. */
    public static final class GcResult {
        public final boolean hasRun;
        public final int sequenceNumbersCollected;
        public final int targetsRemoved;
        public final int documentsRemoved;

        public GcResult(boolean hasRun, int sequenceNumbersCollected, int targetsRemoved, int documentsRemoved) {
            this.hasRun = hasRun;
            this.sequenceNumbersCollected = sequenceNumbersCollected;
            this.targetsRemoved = targetsRemoved;
            this.documentsRemoved = documentsRemoved;
        }
    }

    /** Keeps the n lowest sequence numbers seen; the top of the heap is the highest of them. */
    public static final class SequenceNumberBuffer {
        public final PriorityQueue<Long> heap;
        private final int maxElements;

        public SequenceNumberBuffer(int maxElements) {
            this.maxElements = maxElements;
            this.heap = new PriorityQueue<>(maxElements, Collections.reverseOrder());
        }

        public void add(long sequenceNumber) {
            if (heap.size() < maxElements) {
                heap.add(sequenceNumber);
            } else if (sequenceNumber < heap.peek()) {
                heap.poll();
                heap.add(sequenceNumber);
            }
        }
    }
}
