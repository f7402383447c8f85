package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal (play-services-ads is not served) that media.analytics.ProviderFactory builds or casts to. */
public class pg_2 {
}
