package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for an AdMob internal (play-services-ads is not served) that the R8 jumble app.binding.MainScreenBinding reaches in its ad branch: the ad-loader builder; d builds the loader for the request (a plain qc_2 here). */
public class e6_2 {
    public final Context context;
    public final fb_2 request;

    public e6_2(Context context, fb_2 request) {
        this.context = context;
        this.request = request;
    }

    public Object d(Context context, boolean preload) {
        return new qc_2();
    }
}
