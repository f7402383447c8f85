/*
 * Wraps an EncryptedPrefsStore that passes a non-null parameter check and exposes it as a public
 * final field.
 */
package app.wallpaper4;

import app.security.EncryptedPrefsStore;
import runtime.KotlinIntrinsics;

public final class PreferenceStore {
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public PreferenceStore(EncryptedPrefsStore sharedPreferencesHelper) {
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }
}
