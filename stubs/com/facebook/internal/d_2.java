package com.facebook.internal;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the Facebook SDK's utility class (R8 name; the SDK is not served): I runs a task off the calling thread;
 * y tells whether the app declares the fb&lt;app id&gt; link scheme; g gives a JSON array's values as strings;
 * A tells whether data processing options limit the SDK; i gives a JSON object's values as strings. */
public final class d_2 {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    private d_2() {
    }

    public static void I(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static boolean y() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb" + cd.s_2.d + "://applinks"));
        return !cd.s_2.a().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static List<String> g(JSONArray array) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }

    /** Whether the data processing options limit the SDK; none are set in this app. */
    public static boolean A() {
        return false;
    }

    /** A JSON object's string values by key. */
    public static java.util.Map<String, String> i(org.json.JSONObject json) {
        java.util.Map<String, String> values = new java.util.HashMap<>();
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, json.optString(key));
        }
        return values;
    }
}
