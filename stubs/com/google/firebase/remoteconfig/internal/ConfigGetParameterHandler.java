package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Remote Config value reader (Firebase is not served): a the listeners told of each value read from
 * the active values, b their executor, c the active values, d the defaults; a(cache) reads a cache's values.
 */
public final class ConfigGetParameterHandler {
    public final Set<BiConsumer<String, ConfigContainer>> a = new LinkedHashSet<>();
    public final Executor b;
    public final ConfigCacheClient c;
    public final ConfigCacheClient d;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.b = executor;
        this.c = activated;
        this.d = defaults;
    }

    /** The values the cache holds, or null. */
    public static ConfigContainer a(ConfigCacheClient cache) {
        return cache.b().getResult();
    }
}
