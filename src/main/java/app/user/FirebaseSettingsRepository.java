/*
 * Loads the app's SplashySettings from Firebase Remote Config and publishes them on
 * settingsSubject. The constructor starts a fetch at once. RemoteSettingsListener then parses the
 * result, writes it to encrypted preferences and emits it, or on failure falls back to the copy
 * stored under FIREBASE_SETTINGS_KEY. getProducts derives the store plans from each settings
 * value.
 */
package app.user;

import app.billing.StoreProduct;
import app.security.EncryptedPrefsStore;
import app.support2.TaskContinuations;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import art.splashy.splashy.data.models.firebase.SplashySettings;

public final class FirebaseSettingsRepository {
    /**
     * Assigned only in RemoteSettingsListener.onSuccess, so it stays null until a fetch succeeds.
     */
    public SplashySettings cachedSettings;
    public final Gson gson;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final FirebaseRemoteConfig remoteConfig;
    public final BehaviorSubject<SplashySettings> settingsSubject;

    public FirebaseSettingsRepository(Gson gson, EncryptedPrefsStore sharedPreferencesHelper, FirebaseRemoteConfig remoteConfig) {
        bf.i_2.f(gson, "gson");
        bf.i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        bf.i_2.f(remoteConfig, "remoteConfig");
        this.gson = gson;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.remoteConfig = remoteConfig;
        fetchRemoteSettings();
        this.settingsSubject = BehaviorSubject.create();
    }

    public final void fetchRemoteSettings() {
        FirebaseRemoteConfig config = this.remoteConfig;
        ConfigFetchHandler fetchHandler = config.f;
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.i);
        // The minimum interval is read under minimum_fetch_interval_in_seconds, falling back to
        // ConfigFetchHandler.i. The chain runs asynchronously, so this returns before any settings
        // arrive; one RemoteSettingsListener handles success and another handles failure.
        fetchHandler.e_4.b().continueWithTask(fetchHandler.c, new qe.l_2(fetchHandler, minimumFetchInterval)).onSuccessTask(TaskContinuations.ON_FETCH_SUCCESS).onSuccessTask(config.b, new rk.a_2(config, 0))
                .addOnSuccessListener(new RemoteSettingsListener(this, 0)).addOnFailureListener(new RemoteSettingsListener(this, 1));
    }

    /** The plans that the store sells, from each settings that come. */
    public final Observable<List<StoreProduct>> getProducts() {
        // A subscriber added after settings arrived gets the latest value at once, because the
        // BehaviorSubject replays it.
        return this.settingsSubject.map(StoreProduct::of);
    }
}
