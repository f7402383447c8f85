package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for DataTransport's SQLite event store (invented name; the transport is not served). */
public final class EventStore {
    public final SQLiteDatabase database;
    public final Config config;

    public EventStore(SQLiteDatabase database, Config config) {
        this.database = database;
        this.config = config;
    }

    /** A function run on a cursor or on the store's database. */
    public interface Handler {
        Object apply(Object value);
    }

    /** The store's limits. */
    public static final class Config {
        private final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }
    }

    public static Object tryWithCursor(Cursor cursor, Handler handler) {
        try {
            return handler.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the context's backend, or null when it has none. */
    public Long getTransportContextId(SQLiteDatabase database, TransportContext transportContext) {
        try (Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", new String[] {transportContext.backendName})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    public long countEvents(TransportContext transportContext) {
        Long contextId = getTransportContextId(database, transportContext);
        if (contextId == null) {
            return 0L;
        }
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM events WHERE context_id = ?", new String[] {contextId.toString()})) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0L;
        }
    }
}
