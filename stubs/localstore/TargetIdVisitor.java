package localstore;

import android.database.Cursor;
import android.util.SparseArray;

import app.events.DocumentKey;

import java.util.List;

/**
 * Stand-in for Firestore's removal visitors (invented name; Firestore is not served). Built on a target cache, each
 * row's target_id is a target to drop unless it is live; built on the persistence, each row's path is an orphaned
 * document to drop. The count goes into the one-element array.
 */
public final class TargetIdVisitor {
    private final TargetCache targetCache;
    private final SparseArray<TargetEntry> liveTargets;
    private final SqlitePersistence persistence;
    private final List<DocumentKey> documents;
    private final int[] count;

    public TargetIdVisitor(TargetCache targetCache, SparseArray<TargetEntry> liveTargets, int[] count) {
        this.targetCache = targetCache;
        this.liveTargets = liveTargets;
        this.persistence = null;
        this.documents = null;
        this.count = count;
    }

    public TargetIdVisitor(SqlitePersistence persistence, int[] count, List<DocumentKey> documents) {
        this.targetCache = null;
        this.liveTargets = null;
        this.persistence = persistence;
        this.documents = documents;
        this.count = count;
    }

    public void accept(Cursor cursor) {
        if (targetCache != null) {
            int targetId = cursor.getInt(0);
            if (liveTargets.get(targetId) == null) {
                targetCache.db.database.execSQL("DELETE FROM targets WHERE target_id = ?", new Object[] {targetId});
                targetCache.db.database.execSQL("DELETE FROM target_documents WHERE target_id = ?", new Object[] {targetId});
                targetCache.targetCount--;
                count[0]++;
            }
        } else {
            String path = cursor.getString(0);
            persistence.db.database.execSQL("DELETE FROM target_documents WHERE path = ?", new Object[] {path});
            documents.add(new DocumentKey(path));
            count[0]++;
        }
    }
}
