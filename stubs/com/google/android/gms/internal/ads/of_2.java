package com.google.android.gms.internal.ads;

import android.os.Handler;

/** Stand-in for the ad SDK's copy of a request queue internal that the R8 jumble app.binding.ExpandableCellBinding (its request-queue branch) uses: the response delivery, posting to a handler. */
public class of_2 {
    public final Handler handler;

    public of_2() {
        this(null);
    }

    public of_2(Handler handler) {
        this.handler = handler;
    }
}
