package localstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/** Stand-in for Firestore's query binder (invented name): a cursor factory that binds the arguments, longs, numbers and strings, before the query runs. */
public final class ArgsQuery implements SQLiteDatabase.CursorFactory {
    private final Object[] args;

    public ArgsQuery(Object[] args) {
        this.args = args;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                query.bindNull(i + 1);
            } else if (arg instanceof String) {
                query.bindString(i + 1, (String) arg);
            } else if (arg instanceof Number && !(arg instanceof Double || arg instanceof Float)) {
                query.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                // Firestore binds byte arrays as blobs; in this stub anything that is not a
                // Number, byte arrays included, fails the cast here.
                query.bindDouble(i + 1, ((Number) arg).doubleValue());
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
