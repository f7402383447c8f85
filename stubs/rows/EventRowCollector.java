package rows;

import android.database.Cursor;

import app.events.EventRecord;
import app.events.EventRow;
import app.events.EventStore;
import app.events.TransportContext;

import java.util.HashMap;
import java.util.List;

/** Stand-in for DataTransport's event reader (invented name): each row (_id, transport_name, ..., payload, ...) becomes a stored event of the context. */
public final class EventRowCollector implements EventStore.Handler {
    private final EventStore store;
    private final List<Object> events;
    private final TransportContext transportContext;

    public EventRowCollector(EventStore store, List events, TransportContext transportContext) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            // Only columns 0, 1 and 5 are read and the map is always new and empty, whereas
            // DataTransport's own reader also reads each event's times and attaches its stored
            // metadata.
            events.add(new EventRow(cursor.getLong(0), transportContext, new EventRecord(cursor.getString(1), cursor.getBlob(5), new HashMap<>())));
        }
        return null;
    }
}
