package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

/** Stand-in for the Remote Config metadata (Firebase is not served): a the app's "frc_metadata" preferences, b the lock its writers hold. */
public final class ConfigMetadataClient {
    public final SharedPreferences a = FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    public final Object b = new Object();
}
