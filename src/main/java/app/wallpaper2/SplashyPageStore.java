/*
 * Persists Splashy API paging in the local prefs of EncryptedPrefsStore, with the current page
 * under SPLASHY_API_PAGE and the last page under SPLASHY_API_MAX_PAGE. The API service and
 * settings helper go to the superclass, where GetWallpaperPhotosUseCase reads them as service and
 * fetchPolicy. The setters receive the page values from each response, so the next request pages
 * on from them.
 */
package app.wallpaper2;

import bf.i_2;

import app.network.AlbumApi;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import app.support.JwkAndPrefsUtils;
import sources.PagingState;

public final class SplashyPageStore extends PagingState {

  public final EncryptedPrefsStore preferences;

  @Override
  public int getCurrentPage() {
    // Defaults to page 1 when nothing has been stored yet.
    return JwkAndPrefsUtils.getIntPref(this
          .preferences
          .localPrefs,
        "SPLASHY_API_PAGE", 1
      );
  }

  @Override
  public void setCurrentPage(int value) {
    JwkAndPrefsUtils.commitInt(this
        .preferences
        .localPrefs,
      "SPLASHY_API_PAGE", value
    );
  }

  @Override
  public int getTotalPages() {
    // Stays -1 until the first response stores its last page.
    return JwkAndPrefsUtils.getIntPref(this
          .preferences
          .localPrefs,
        "SPLASHY_API_MAX_PAGE", -1
      );
  }

  @Override
  public void setTotalPages(int value) {
    JwkAndPrefsUtils.commitInt(this
        .preferences
        .localPrefs,
      "SPLASHY_API_MAX_PAGE", value
    );
  }

  public SplashyPageStore(
    AlbumApi splashyAppApiService,
    SplashySettingsHelper getSplashyAppApiParametersUseCase,
    EncryptedPrefsStore sharedPreferencesHelper
  ) {
    super(splashyAppApiService,
      getSplashyAppApiParametersUseCase
    );
    i_2.f(splashyAppApiService,
      "splashyAppApiService"
    );
    i_2.f(getSplashyAppApiParametersUseCase,
      "getSplashyAppApiParametersUseCase"
    );
    i_2.f(sharedPreferencesHelper,
      "sharedPreferencesHelper"
    );
    this.preferences = sharedPreferencesHelper;
  }
}
