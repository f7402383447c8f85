package com.google.firebase.firestore.core;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firestore client (Firestore is not served): the documents, by path, kept in memory for the whole
 * process. The "settings" document starts from the data file com/google/firebase/settings.json; users/{uid} are
 * written by the code that creates users (the server replacement in stubs/server).
 */
public final class FirestoreClient {
    private static final Map<String, JsonObject> DOCUMENTS = new HashMap<>();

    static {
        DOCUMENTS.put("settings", seed());
    }

    public final DatabaseInfo databaseInfo;

    public FirestoreClient(Context context, DatabaseInfo databaseInfo, FirebaseFirestoreSettings settings, Object authProvider, Object appCheckProvider, Object asyncQueue, Object metadataProvider) {
        this.databaseInfo = databaseInfo;
    }

    /** A copy of the document's fields, or null when there is no such document. */
    public static synchronized JsonObject read(String path) {
        JsonObject fields = DOCUMENTS.get(path);
        return fields == null ? null : fields.deepCopy();
    }

    public static synchronized void write(String path, JsonObject fields) {
        DOCUMENTS.put(path, fields.deepCopy());
    }

    /** The settings document that the Firebase project starts with. */
    public static JsonObject seed() {
        try (InputStream in = FirestoreClient.class.getResourceAsStream("/com/google/firebase/settings.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("settings seed unreadable", e);
        }
    }
}
