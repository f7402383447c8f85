/*
 * View model for the live wallpaper tutorial, holding tutorial LiveData, a disposable container
 * and a preferences store. applyTutorialDefaults writes three local preferences, and onCleared
 * releases any subscriptions gathered in the container.
 */
package app.wallpaper.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.kotlin.KotlinIntrinsics;
import io.reactivex.disposables.CompositeDisposable;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import app.tutorial.TutorialState;

public final class LiveWallpaperViewModel extends ViewModel {
    public final MutableLiveData<TutorialState> data;
    public final CompositeDisposable disposables;
    public final EncryptedPrefsStore sharedPreferences;

    public LiveWallpaperViewModel(MutableLiveData<TutorialState> data, CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(disposables, "disposables");
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.data = data;
        this.disposables = disposables;
        this.sharedPreferences = sharedPreferencesHelper;
    }

    /**
     * Stores the passed flag under the auto-updating key, sets the tutorial step to 2, and sets
     * the existing-users tutorial flag to true.
     */
    public final void applyTutorialDefaults(boolean isLiveWallpaperActive) {
        JwkAndPrefsUtils.commitBoolean(sharedPreferences.localPrefs, "is_auto_updating_wallpapers_on", isLiveWallpaperActive);
        JwkAndPrefsUtils.commitInt(sharedPreferences.localPrefs, "SHOW_TUTORIAL_STEP_KEY", 2);
        JwkAndPrefsUtils.commitBoolean(sharedPreferences.localPrefs, "LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY", true);
    }

    @Override
    public void onCleared() {
        // clear disposes the current subscriptions; dispose then marks the container disposed, so
        // anything added later is disposed immediately.
        this.disposables.clear();
        this.disposables.dispose();
    }
}
