/*
 * Holds the state of a paged photo feed. This is the current page number, whether the last page
 * was reached, and photosSubject, which PhotoListConsumer and PhotoErrorConsumer fill with page
 * results and errors. It also keeps the settings repository, album repository, API services and
 * parameter helper that the feed uses.
 */
package app.user;

import app.model.FeedPhoto;
import app.network.AlbumApi;
import app.network.UnsplashApi;
import app.settings.helpers.SplashySettingsHelper;

import io.reactivex.Notification;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public final class PhotosViewModel {
    public final AlbumRepository albumRepository;
    public final CompositeDisposable disposables;
    public final SplashySettingsHelper getSplashyAppApiParametersUseCase;
    /**
     * Set to true by PhotoListConsumer kind 1 when a page has fewer than 30 photos; it starts as
     * false.
     */
    public boolean isLastPage;
    /**
     * Starts at 1, so the first page number is 1, not 0.
     */
    public int page;
    public final FirebaseSettingsRepository settingsRepository;
    /**
     * Not final and created without a default value, so subscribers see nothing until the first
     * page or error is pushed.
     */
    public BehaviorSubject<Notification<List<FeedPhoto>>> photosSubject;
    public final UnsplashApi unsplashService;
    public final AlbumApi splashyAppApiService;

    public PhotosViewModel(CompositeDisposable disposables, FirebaseSettingsRepository firebaseSplashySettingsRepository, UnsplashApi unsplashService, AlbumRepository albumRepository, AlbumApi splashyAppApiService, SplashySettingsHelper getSplashyAppApiParametersUseCase) {
        bf.i_2.f(disposables, "disposables");
        bf.i_2.f(firebaseSplashySettingsRepository, "firebaseSplashySettingsRepository");
        bf.i_2.f(unsplashService, "unsplashService");
        bf.i_2.f(albumRepository, "albumRepository");
        bf.i_2.f(splashyAppApiService, "splashyAppApiService");
        bf.i_2.f(getSplashyAppApiParametersUseCase, "getSplashyAppApiParametersUseCase");
        this.disposables = disposables;
        this.settingsRepository = firebaseSplashySettingsRepository;
        this.unsplashService = unsplashService;
        this.albumRepository = albumRepository;
        this.splashyAppApiService = splashyAppApiService;
        this.getSplashyAppApiParametersUseCase = getSplashyAppApiParametersUseCase;
        this.photosSubject = BehaviorSubject.create();
        this.page = 1;
    }
}
