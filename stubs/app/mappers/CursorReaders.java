package app.mappers;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Google datatransport internal that the R8 jumble app.dispatch.GridFunctionDispatcher (kinds 9 and 10) reaches: cursor readers; TRANSPORT_CONTEXTS reads each row's backend name, priority and extras. */
public final class CursorReaders {
    private CursorReaders() {
    }

    public interface Reader {
        Object read(Cursor cursor);
    }

    public static final Reader TRANSPORT_CONTEXTS = cursor -> {
        List<Object[]> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            contexts.add(new Object[] {cursor.getString(1), cursor.getInt(2), cursor.getString(3)});
        }
        return contexts;
    };
}
