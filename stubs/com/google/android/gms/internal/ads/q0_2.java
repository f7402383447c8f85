package com.google.android.gms.internal.ads;

import java.util.concurrent.PriorityBlockingQueue;

/** Stand-in for the ad SDK's copy of a request queue internal that the R8 jumble app.binding.ExpandableCellBinding (its request-queue branch) uses: a dispatcher thread as o0_2 is (w asks it to quit). */
public class q0_2 extends o0_2 {
    public q0_2(PriorityBlockingQueue queue, p0_2 second, core.RequestCache cache, of_2 delivery) {
        super(queue, second, cache, delivery);
    }
}
