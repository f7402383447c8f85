package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.FirestoreClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Remote Config fetcher (Firebase is not served): fetches the template (the settings seed under the
 * key "settings") into the fetched cache e_4 unless the cached values are younger than the minimum interval. i is the
 * default minimum interval in seconds, j the backoff durations, c the executor, g the metadata.
 */
public final class ConfigFetchHandler {
    public static final long i = 43200L;
    /** The backoff durations, in minutes, after throttled fetches. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor c;
    public final ConfigCacheClient e_4;
    public final ConfigMetadataClient g;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetched, ConfigMetadataClient metadata) {
        this.c = executor;
        this.e_4 = fetched;
        this.g = metadata;
    }

    /** The cached values when they are recent enough, else a new fetch of the template. */
    public Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> cached, long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        ConfigContainer container = cached.isSuccessful() ? cached.getResult() : null;
        if (container != null && now - container.fetchTime < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(container);
        }
        try {
            JSONObject template = new JSONObject();
            template.put("settings", FirestoreClient.seed().toString());
            ConfigContainer fetched = new ConfigContainer(template, now);
            e_4.put(fetched);
            g.a.edit().putLong("last_fetch_time_in_millis", now).apply();
            return Tasks.forResult(fetched);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
