package localstore;

/** Stand-in for Firestore's SQLite target cache (invented name; Firestore is not served): its database and how many targets it holds. */
public final class TargetCache {
    public final SqliteDb db;
    public long targetCount;

    public TargetCache(SqliteDb db) {
        this.db = db;
    }

    /** Writes the target count back to the database's metadata. */
    public void flush() {
        db.database.execSQL("UPDATE target_globals SET target_count = ?", new Object[] {targetCount});
    }
}
