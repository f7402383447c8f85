/*
 * Backs the PagingState base with two ints kept in the injected store's local preferences: the
 * current page and the total page count. These read back as 1 and -1 when they are unset. The
 * album API and the settings helper are passed unchanged to the base class.
 */
package app.wallpaper;

import app.network.AlbumApi;
import app.runtime.KotlinIntrinsics;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import app.support.JwkAndPrefsUtils;

import sources.PagingState;

public final class SplashyFeedStore extends PagingState {
    public final EncryptedPrefsStore sharedPreferencesHelper;

    @Override
    public int getCurrentPage() {
        // Paging starts at page 1 when no page has been saved.
        return JwkAndPrefsUtils.getIntPref(this.sharedPreferencesHelper.localPrefs, "SPLASHY_FEED_API_PAGE", 1);
    }

    @Override
    public int getTotalPages() {
        // Returns -1 until setTotalPages has stored a value.
        return JwkAndPrefsUtils.getIntPref(this.sharedPreferencesHelper.localPrefs, "SPLASHY_FEED_API_MAX_PAGE", -1);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Each setter commits under the same key its getter reads. Any instance built on the same
        // preferences therefore sees the saved page values.
        JwkAndPrefsUtils.commitInt(this.sharedPreferencesHelper.localPrefs, "SPLASHY_FEED_API_PAGE", currentPage);
    }

    @Override
    public void setTotalPages(int totalPages) {
        JwkAndPrefsUtils.commitInt(this.sharedPreferencesHelper.localPrefs, "SPLASHY_FEED_API_MAX_PAGE", totalPages);
    }

    public SplashyFeedStore(AlbumApi splashyAppApiService, SplashySettingsHelper getSplashyAppApiParametersUseCase, EncryptedPrefsStore sharedPreferencesHelper) {
        // The base constructor gets the dependencies before the null checks run, because the super
        // call has to come first.
        super(splashyAppApiService, getSplashyAppApiParametersUseCase);
        KotlinIntrinsics.checkParameterNotNull(splashyAppApiService, "splashyAppApiService");
        KotlinIntrinsics.checkParameterNotNull(getSplashyAppApiParametersUseCase, "getSplashyAppApiParametersUseCase");
        KotlinIntrinsics.checkParameterNotNull(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }
}
