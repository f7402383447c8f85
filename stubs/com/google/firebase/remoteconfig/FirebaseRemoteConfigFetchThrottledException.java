package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's throttled-fetch failure (Firebase is not served). */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
}
