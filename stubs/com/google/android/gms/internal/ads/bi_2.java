package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal (play-services-ads is not served) that media.analytics.ProviderFactory builds or casts to: it keeps the six parts it is built from. */
public class bi_2 {
    public final Object[] parts;

    public bi_2(Object a, Object b, Object c, Object d, Object e, Object f) {
        this.parts = new Object[] {a, b, c, d, e, f};
    }
}
