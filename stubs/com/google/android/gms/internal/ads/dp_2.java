package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob-internal options holder that the jumbles GenericBinding and PriceCardBinding keep (play-services-ads is not served). */
public final class dp_2 {
    public final int kind;

    public dp_2(int kind) {
        this.kind = kind;
    }
}
