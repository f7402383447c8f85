package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config (not served). Its one template holds the value "settings": the settings seed
 * (com/google/firebase/settings.json) as a JSON string. The fields are those that the decompiled code reads when it
 * fetches, activates and reads values itself: b the executor of activation, f the fetch handler, g the parameter
 * reader. The work runs on the calling thread.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app = FirebaseApp.getInstance();
    public final Executor b = Runnable::run;
    public final ConfigFetchHandler f;
    public final ConfigGetParameterHandler g;

    private FirebaseRemoteConfig() {
        ConfigCacheClient fetched = new ConfigCacheClient();
        f = new ConfigFetchHandler(b, fetched, new ConfigMetadataClient());
        g = new ConfigGetParameterHandler(b, new ConfigCacheClient(), new ConfigCacheClient());
    }

    /** The Remote Config of the default app (a new one when the default app was made anew). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null || instance.app != FirebaseApp.getInstance()) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Makes the fetched values the active ones; true when there were fetched values that were not active yet. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = ConfigGetParameterHandler.a(f.e_4);
        ConfigContainer active = ConfigGetParameterHandler.a(g.c);
        if (fetched == null || (active != null && fetched.fetchTime <= active.fetchTime)) {
            return Tasks.forResult(false);
        }
        g.c.put(fetched);
        return Tasks.forResult(true);
    }
}
