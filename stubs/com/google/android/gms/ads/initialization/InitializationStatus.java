package com.google.android.gms.ads.initialization;

/** Stand-in for AdMob's InitializationStatus (play-services-ads is not served): the stand-in SDK has no mediation adapters to report. */
public interface InitializationStatus {
}
