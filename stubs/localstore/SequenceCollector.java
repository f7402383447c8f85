package localstore;

/** Stand-in for Firestore's sequence-number consumer (invented name): hands each number to the buffer. */
public final class SequenceCollector {
    private final GcParams.SequenceNumberBuffer buffer;

    public SequenceCollector(GcParams.SequenceNumberBuffer buffer, int kind) {
        this.buffer = buffer;
    }

    public void accept(long sequenceNumber) {
        buffer.add(sequenceNumber);
    }
}
