/*
 * Removes one key and saves it with apply(), which does not block.
 */
package app.support;

import android.content.SharedPreferences;

public final class PreferencesUtils {
    public static void removeKey(SharedPreferences sharedPreferences, String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
