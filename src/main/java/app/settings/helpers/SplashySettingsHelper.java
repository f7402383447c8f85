/*
 * Supplies API credentials and request formatting. The team id and the authorization token are
 * each read from the repository's cached settings first, falling back to encrypted preferences
 * under TEAM_ID and API_TOKEN, and then to an empty string, so neither getter returns null.
 * joinIds turns integer ids into a comma-separated string by reducing their string forms.
 */
package app.settings.helpers;

import android.support.v4.media.b_2;

import art.splashy.splashy.data.models.firebase.ApiSettings;
import art.splashy.splashy.data.models.firebase.SplashySettings;

import kotlin.collections.CollectionsKt;
import app.kotlin.KotlinIntrinsics;
import app.security.EncryptedPrefsStore;
import app.user.FirebaseSettingsRepository;
import kotlin.jvm.internal.Intrinsics;

import com.google.common.collect.k0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SplashySettingsHelper {
    public final FirebaseSettingsRepository settingsRepository;
    public final EncryptedPrefsStore sharedPreferences;

    public SplashySettingsHelper(FirebaseSettingsRepository firebaseSplashySettingsRepository, EncryptedPrefsStore sharedPreferencesHelper) {
        KotlinIntrinsics.checkNotNullParameter(firebaseSplashySettingsRepository, "firebaseSplashySettingsRepository");
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        settingsRepository = firebaseSplashySettingsRepository;
        sharedPreferences = sharedPreferencesHelper;
    }

    public final String getTeamId() {
        String teamId;
        // Any null along cached settings, then its ApiSettings, then the team id drops through to
        // the stored preference.
        SplashySettings cur = settingsRepository.cachedSettings;
        if (cur != null) {
            ApiSettings curApiSettings = cur.getApiSettings();
            if (curApiSettings != null) {
                teamId = curApiSettings.getTeamId();
                if (teamId != null) {
                    return teamId;
                }
            }
        }
        // The null check keeps the result non-null; with nothing cached and nothing stored, the
        // team id is the empty string.
        String string = sharedPreferences.encryptedPrefs.getString("TEAM_ID", "");
        if (string != null) {
            return string;
        }
        return "";
    }

    public final String getAuthorizationHeader() {
        String androidUserToken;
        SplashySettings cur = settingsRepository.cachedSettings;
        if (cur != null) {
            ApiSettings curApiSettings = cur.getApiSettings();
            if (curApiSettings != null) {
                androidUserToken = curApiSettings.getAndroidUserToken();
                if (androidUserToken != null) {
                    // Prefixes the token with "Bearer " and a space, e.g. token abc gives "Bearer
                    // abc".
                    return Intrinsics.stringPlus("Bearer ", androidUserToken);
                }
            }
        }
        String string = sharedPreferences.encryptedPrefs.getString("API_TOKEN", "");
        if (string != null) {
            androidUserToken = string;
        } else {
            androidUserToken = "";
        }
        // With no token cached or stored, the header is just "Bearer " with nothing after it.
        return Intrinsics.stringPlus("Bearer ", androidUserToken);
    }

    // Joins the ids into a comma-separated string; fails on an empty list.
    public final String joinIds(List<Integer> list) {
        String str;
        // Pre-sizes the list to the input size when it is a Collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator listIterator = list.iterator();
        while (listIterator.hasNext()) {
            Object item = listIterator.next();
            // Each element is unboxed through Number, so the list must not contain null.
            arrayList.add(String.valueOf(((Number) item).intValue()));
        }
        Iterator iterator = arrayList.iterator();
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        // The first id seeds the accumulator, so a one-element list such as [7] returns "7"
        // unchanged.
        Object buffer = iterator.next();
        int operationIndex = 1;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int nextIndex = operationIndex + 1;
            // The index starts at 1 and rises by one per element, so this branch is reached only
            // after int overflow.
            if (operationIndex < 0) {
                k0_2.n();
                throw null;
            }
            Integer operation = Integer.valueOf(operationIndex);
            String acc = (String) buffer;
            String id = (String) element;
            // The index is never 0 here, so each step takes the comma branch. Tracing [3, 5, 8]
            // gives "3", then "3,5", then "3,5,8".
            if (operation.intValue() == 0) {
                str = b_2.a(acc).toString();
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(acc);
                builder.append(',');
                str = builder.toString();
            }
            str = str + id;
            buffer = str;
            operationIndex = nextIndex;
        }
        return (String) buffer;
    }
}
