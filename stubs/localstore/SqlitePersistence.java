package localstore;

/** Stand-in for Firestore's SQLite persistence (invented name; Firestore is not served). */
public final class SqlitePersistence {
    public final SqliteDb db;

    public SqlitePersistence(SqliteDb db) {
        this.db = db;
    }
}
