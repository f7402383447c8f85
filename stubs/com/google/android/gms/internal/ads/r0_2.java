package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's copy of a request queue internal that the R8 jumble app.binding.ExpandableCellBinding (its request-queue branch) uses: a request (A its queue, z its sequence number, h records a marker). */
public class r0_2<T> {
    public Object A;
    public int z;
    public final List<String> markers = new ArrayList<>();

    public void h(String marker) {
        markers.add(marker);
    }
}
