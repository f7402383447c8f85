package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal (play-services-ads is not served) that the R8 jumble app.binding.MainScreenBinding reaches in its ad branch. */
public class ji_2 {
}
