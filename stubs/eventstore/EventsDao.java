package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;
import transport.TransportContext;

/** Stand-in for DataTransport's SQLite event store (invented name; the transport is not served) that the jumble app.callback.MultiCallback queries. */
public final class EventsDao {
    public static final Encoding encoding = new Encoding("proto");

    private final SQLiteDatabase database;

    public EventsDao(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The id stored for the context's backend, or null when it has none. */
    public Long getContextId(SQLiteDatabase database, TransportContext transportContext) {
        try (Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", new String[] {transportContext.backendName})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    /** Work run against the store's database. */
    public interface Transaction {
        Object apply(Object database);
    }
}
