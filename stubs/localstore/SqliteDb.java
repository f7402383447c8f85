package localstore;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for Firestore's SQLite persistence internals (invented name; Firestore is not served): the database, its target cache and its document cache. */
public final class SqliteDb {
    public final SQLiteDatabase database;
    public final TargetCache targetCache;
    public final RemoteDocuments remoteDocuments;

    public SqliteDb(SQLiteDatabase database) {
        this.database = database;
        this.targetCache = new TargetCache(this);
        this.remoteDocuments = new RemoteDocuments(database);
    }

    /** The cached documents. */
    public static final class RemoteDocuments {
        private final SQLiteDatabase database;

        RemoteDocuments(SQLiteDatabase database) {
            this.database = database;
        }

        public void removeAll(java.util.List<app.events.DocumentKey> keys) {
            for (app.events.DocumentKey key : keys) {
                database.execSQL("DELETE FROM remote_documents WHERE path = ?", new Object[] {key.path});
            }
        }
    }
}
