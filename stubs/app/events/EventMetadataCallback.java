package app.events;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for DataTransport's metadata reader (invented name): rows of (event_id, name, value) go into the map, by event id. */
public final class EventMetadataCallback implements EventStore.Handler {
    private final Map<Long, Set<EventMetadataRow>> metadata;

    public EventMetadataCallback(Map metadata) {
        this.metadata = metadata;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            metadata.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>()).add(new EventMetadataRow(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
