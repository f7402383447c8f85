/*
 * Receives the result of the Remote Config fetch started by FirebaseSettingsRepository. On success
 * it reads the settings JSON from the active config, or from the defaults when the key is absent.
 * It parses the JSON with Gson, writes the API token, team id and settings JSON to encrypted
 * preferences, and emits the settings. On failure, and only if no settings were emitted yet, it
 * emits the copy stored under FIREBASE_SETTINGS_KEY, or starts another fetch when none is stored.
 */
package app.user;

import android.util.Log;

import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;

import art.splashy.splashy.data.models.firebase.SplashySettings;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Objects;

import org.json.JSONException;

public final class RemoteSettingsListener implements OnSuccessListener, OnFailureListener {
    public final FirebaseSettingsRepository repository;

    @Override
    public void onFailure(Exception error) {
        FirebaseSettingsRepository repository = this.repository;
        bf.i_2.f(repository, "this$0");
        bf.i_2.f(error, "error");
        // Settings that were already emitted take priority, so a failed refresh leaves subscribers
        // on the current value.
        if ((SplashySettings) repository.settingsSubject.getValue() == null) {
            String stringPref = JwkAndPrefsUtils.getStringPref(repository.sharedPreferencesHelper.encryptedPrefs, "FIREBASE_SETTINGS_KEY", "");
            if (bf.i_2.a(stringPref, "")) {
                // The new fetch reports back to this listener class again, so each failure without
                // a stored copy starts one more fetch.
                repository.fetchRemoteSettings();
            } else {
                // The stored JSON is parsed with the same Gson instance that onSuccess uses to
                // write it.
                SplashySettings splashySettings = repository.gson.fromJson(stringPref, SplashySettings.class);
                repository.settingsSubject.onNext(splashySettings);
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseSettingsRepository repository = this.repository;
        Boolean fetched = (Boolean) obj;
        bf.i_2.f(repository, "this$0");
        ConfigGetParameterHandler getHandler = repository.remoteConfig.g;
        // A missing active container and a JSONException both count as no remote value.
        ConfigContainer activeConfig = ConfigGetParameterHandler.a(getHandler.c);
        String defaultValue = null;
        String remoteConfigString;
        if (activeConfig != null) {
            try {
                remoteConfigString = activeConfig.b.getString("settings");
            } catch (JSONException unused) {
                remoteConfigString = null;
            }
        } else {
            remoteConfigString = null;
        }
        if (remoteConfigString != null) {
            ConfigContainer activatedConfig = ConfigGetParameterHandler.a(getHandler.c);
            if (activatedConfig != null) {
                // When the active config has the key, each listener in the handler's list is
                // notified with the key and container on the handler's executor, while the list's
                // lock is held.
                synchronized (getHandler.a) {
                    for (BiConsumer<String, ConfigContainer> listener : getHandler.a) {
                        getHandler.b.execute(new androidx.emoji2.text.e_2(listener, "settings", activatedConfig));
                    }
                }
            }
        } else {
            // Without a remote value, the defaults container is tried next. If it also lacks the
            // key, a warning is logged and the empty string goes on to the parse.
            ConfigContainer defaultsConfig = ConfigGetParameterHandler.a(getHandler.d);
            if (defaultsConfig != null) {
                try {
                    defaultValue = defaultsConfig.b.getString("settings");
                } catch (JSONException unused) {
                }
            }
            if (defaultValue != null) {
                remoteConfigString = defaultValue;
            } else {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "settings"));
                remoteConfigString = "";
            }
        }
        SplashySettings splashySettings = repository.gson.fromJson(remoteConfigString, SplashySettings.class);
        repository.cachedSettings = splashySettings;
        EncryptedPrefsStore encryptedPrefsStore = repository.sharedPreferencesHelper;
        String androidUserToken = splashySettings.getApiSettings().getAndroidUserToken();
        Objects.requireNonNull(encryptedPrefsStore);
        bf.i_2.f(androidUserToken, "token");
        // The token and team id are written before the settings are emitted to subscribers.
        JwkAndPrefsUtils.commitString(encryptedPrefsStore.encryptedPrefs, "API_TOKEN", androidUserToken);
        EncryptedPrefsStore encryptedPrefsStore2 = repository.sharedPreferencesHelper;
        String teamId = splashySettings.getApiSettings().getTeamId();
        Objects.requireNonNull(encryptedPrefsStore2);
        bf.i_2.f(teamId, "teamId");
        JwkAndPrefsUtils.commitString(encryptedPrefsStore2.encryptedPrefs, "TEAM_ID", teamId);
        repository.settingsSubject.onNext(splashySettings);
        // The parsed settings are serialized back to JSON for storage, not the raw remote string.
        String settingsString = repository.gson.toJson(splashySettings);
        EncryptedPrefsStore encryptedPrefsStore3 = repository.sharedPreferencesHelper;
        bf.i_2.e(settingsString, "settingsString");
        Objects.requireNonNull(encryptedPrefsStore3);
        bf.i_2.f(settingsString, "settingsAsString");
        JwkAndPrefsUtils.commitString(encryptedPrefsStore3.encryptedPrefs, "FIREBASE_SETTINGS_KEY", settingsString);
        repository.sharedPreferencesHelper.removeKey("FIREBASE_SETTINGS_KEY");
    }

    public RemoteSettingsListener(FirebaseSettingsRepository firebaseSettingsRepository, int kind) {
        this.repository = firebaseSettingsRepository;
    }
}
