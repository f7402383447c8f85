package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for a Remote Config cache (Firebase is not served): one set of values kept in memory; b() reads it. */
public final class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }
}
