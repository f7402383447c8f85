package app.payload;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a Google datatransport internal that the R8 jumble app.dispatch.GridFunctionDispatcher (kinds 9 and 10) reaches: an event's fields. */
public class EventPayload {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
