package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal (play-services-ads is not served) that the R8 jumble app.binding.PriceCardBinding builds in its ad branch. */
public final class ep_2 {
    public final int kind;

    public ep_2(int kind) {
        this.kind = kind;
    }
}
