package com.google.android.gms.ads;

/** Stand-in for AdMob's FullScreenContentCallback (play-services-ads is not served): what happens to a shown ad. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }
}
