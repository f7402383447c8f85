/*
 * Bundles the album web API, the album DAO and the settings helper into one immutable value. The
 * constructor throws if any of the three is null, so code reading the public fields afterwards
 * never has to check them for null.
 */
package albums;

import app.db.dao.AlbumDao;
import app.network.AlbumApi;
import app.settings.helpers.SplashySettingsHelper;

import kotlinjvm.KotlinIntrinsics;

public final class AlbumSyncDependencies {
    public final AlbumApi apiService;
    public final AlbumDao albumDao;
    public final SplashySettingsHelper apiParametersUseCase;

    public AlbumSyncDependencies(final AlbumApi splashyAppApiService, final AlbumDao albumDao, final SplashySettingsHelper getSplashyAppApiParametersUseCase) {
        KotlinIntrinsics.checkNotNullParameter(splashyAppApiService, "splashyAppApiService");
        KotlinIntrinsics.checkNotNullParameter(albumDao, "albumDao");
        KotlinIntrinsics.checkNotNullParameter(getSplashyAppApiParametersUseCase, "getSplashyAppApiParametersUseCase");
        this.apiService = splashyAppApiService;
        this.albumDao = albumDao;
        this.apiParametersUseCase = getSplashyAppApiParametersUseCase;
    }
}
