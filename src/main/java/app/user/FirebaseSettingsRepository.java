package app.user;

import app.security.EncryptedPrefsStore;
import app.support2.TaskContinuations;

import art.splashy.splashy.data.models.firebase.SplashySettings;

/**
 * Fetches the "settings" remote config value and publishes the parsed SplashySettings.
 */
public final class FirebaseSettingsRepository {
    public SplashySettings cachedSettings;
    public final uk.h_2 gson;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final com.google.firebase.remoteconfig.a_2 remoteConfig;
    public final vn.a_2<SplashySettings> settingsSubject;

    public FirebaseSettingsRepository(uk.h_2 gson, EncryptedPrefsStore sharedPreferencesHelper, com.google.firebase.remoteconfig.a_2 remoteConfig) {
        bf.i_2.f(gson, "gson");
        bf.i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        bf.i_2.f(remoteConfig, "remoteConfig");
        this.gson = gson;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.remoteConfig = remoteConfig;
        fetchRemoteSettings();
        this.settingsSubject = vn.a_2.v();
    }

    public final void fetchRemoteSettings() {
        com.google.firebase.remoteconfig.a_2 config = this.remoteConfig;
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = config.f;
        // The minimum fetch interval comes from stored metadata, with the library default when it
        // is absent.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.c_2.i);
        // One listener class receives both the success and the failure callback of this chain.
        fetchHandler.e_4.b().j(fetchHandler.c, new qe.l_2(fetchHandler, minimumFetchInterval)).s(TaskContinuations.ON_FETCH_SUCCESS).r(config.b, new rk.a_2(config, 0))
                .g(new RemoteSettingsListener(this, 0)).e(new RemoteSettingsListener(this, 1));
    }
}
