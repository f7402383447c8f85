package app.json;

import app.payload.EventPayload;

import org.json.JSONObject;

/** Stand-in for a Google datatransport internal that the R8 jumble app.dispatch.GridFunctionDispatcher (kinds 9 and 10) reaches: the JSON encoder of event payloads. */
public final class JsonEncoders {
    public static final JsonEncoders DEFAULT = new JsonEncoders();

    public String encode(EventPayload payload) {
        return new JSONObject(payload.fields).toString();
    }
}
