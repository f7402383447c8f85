package app.store;

import android.database.Cursor;

import app.mappers.CursorReaders;

/** Stand-in for a Google datatransport internal that the R8 jumble app.dispatch.GridFunctionDispatcher (kinds 9 and 10) reaches: the event store; readCursor reads every row through the reader and closes the cursor. */
public final class EventStore {
    private EventStore() {
    }

    /** A step run against the store's database. */
    public interface DatabaseFunction {
        Object apply(Object database) throws Exception;
    }

    public static Object readCursor(Cursor cursor, CursorReaders.Reader reader) {
        try {
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }
}
