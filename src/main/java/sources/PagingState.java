/*
 * Gives subclasses an AlbumApi and a SplashySettingsHelper, and leaves storing the current and
 * total page to them. nextPage derives the page to request next from those two values.
 */
package sources;

import app.network.AlbumApi;
import app.settings.helpers.SplashySettingsHelper;

public abstract class PagingState {
  public final AlbumApi service;
  public final SplashySettingsHelper fetchPolicy;

  public PagingState(AlbumApi service, SplashySettingsHelper fetchPolicy) {
    this.service = service;
    this.fetchPolicy = fetchPolicy;
  }


  public abstract int getCurrentPage();

  public abstract int getTotalPages();

  public abstract void setCurrentPage(int page);

  public abstract void setTotalPages(int page);

  public final int nextPage() {
    // -1 total pages means the total is unknown
    if (getTotalPages() == -1) {
      return getCurrentPage();
    }
    // For example, page 3 of 5 gives 4, and page 5 of 5 wraps back to 1.
    return getCurrentPage() < getTotalPages() ? 1 + getCurrentPage() : 1;
  }
}
