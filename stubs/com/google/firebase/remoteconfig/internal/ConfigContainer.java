package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a set of Remote Config values (Firebase is not served): b the values by key, and when they were fetched;
 * a(json) reads a set back from its stored form ({"values": {...}, "fetchTime": ms}). */
public final class ConfigContainer {
    public final JSONObject b;
    public final long fetchTime;

    public ConfigContainer(JSONObject values, long fetchTime) {
        this.b = values;
        this.fetchTime = fetchTime;
    }

    public static ConfigContainer a(JSONObject stored) throws JSONException {
        return new ConfigContainer(stored.getJSONObject("values"), stored.getLong("fetchTime"));
    }
}
