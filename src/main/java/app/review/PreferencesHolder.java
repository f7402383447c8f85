/*
 * Holds the EncryptedPrefsStore given at construction, after checking it with i_2.f.
 */
package app.review;

import app.security.EncryptedPrefsStore;

import bf.i_2;

public final class PreferencesHolder {
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public PreferencesHolder(EncryptedPrefsStore sharedPreferencesHelper) {
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

}
