package localstore;

import android.database.Cursor;

import java.nio.ByteBuffer;

/** Stand-in for Firestore's target reader (invented name; Firestore is not served): a stored target's first 8 bytes are its last listen sequence number, which goes to the collector. */
public final class TargetProtoVisitor {
    private final TargetCache targetCache;
    private final SequenceCollector collector;

    public TargetProtoVisitor(TargetCache targetCache, SequenceCollector collector) {
        this.targetCache = targetCache;
        this.collector = collector;
    }

    public void accept(Cursor cursor) {
        byte[] proto = cursor.getBlob(0);
        if (proto != null && proto.length >= 8) {
            collector.accept(ByteBuffer.wrap(proto).getLong());
        }
    }
}
