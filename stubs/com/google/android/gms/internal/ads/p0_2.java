package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's copy of a request queue internal that the R8 jumble app.binding.ExpandableCellBinding (its request-queue branch) uses: the network. */
public class p0_2 {
}
