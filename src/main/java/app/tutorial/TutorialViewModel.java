package app.tutorial;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;

import rx.DisposableBag;

import wallpaper.LiveWallpaperEvent;

public final class TutorialViewModel extends ViewModel {
    public final e0_2<LiveWallpaperEvent> data;
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public TutorialViewModel(e0_2<LiveWallpaperEvent> data, SubjectRegistry rxBus, DisposableBag disposables, EncryptedPrefsStore sharedPreferencesHelper) {
        super();
        this.data = data;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        // Every construction writes this flag as true, whether or not the tutorial is shown
        // afterwards.
        JwkAndPrefsUtils.putBoolean(sharedPreferencesHelper.preferences, "LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY", true);
    }
}
