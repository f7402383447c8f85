package com.google.android.gms.internal.ads;

import java.util.concurrent.PriorityBlockingQueue;

/** Stand-in for the ad SDK's copy of a request queue internal that the R8 jumble app.binding.ExpandableCellBinding (its request-queue branch) uses: a dispatcher thread (w asks it to quit). */
public class o0_2 extends Thread {
    public volatile boolean w;
    public final Object[] parts;

    public o0_2(PriorityBlockingQueue queue, java.util.concurrent.PriorityBlockingQueue second, core.RequestCache cache, of_2 delivery) {
        this((Object) queue, second, cache, delivery);
    }

    protected o0_2(Object queue, Object second, core.RequestCache cache, of_2 delivery) {
        this.parts = new Object[] {queue, second, cache, delivery};
    }

    @Override
    public void run() {
        while (!w && !isInterrupted()) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
