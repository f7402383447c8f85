/*
 * Holds the LiveData of live-wallpaper events and the encrypted prefs store. Building the model
 * commits true under the live-wallpaper tutorial key in the store's local prefs.
 */
package app.tutorial;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;

import io.reactivex.disposables.CompositeDisposable;

import wallpaper.LiveWallpaperEvent;

public final class TutorialViewModel extends ViewModel {
    public final MutableLiveData<LiveWallpaperEvent> data;
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public TutorialViewModel(MutableLiveData<LiveWallpaperEvent> data, SubjectRegistry rxBus, CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper) {
        super();
        this.data = data;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        // The write sits in the constructor, so it happens once per ViewModel instance. A model
        // kept across configuration changes does not write the flag again.
        JwkAndPrefsUtils.commitBoolean(sharedPreferencesHelper.localPrefs, "LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY", true);
    }
}
