/*
 * Loads photos for the source screen into a PhotosViewModel and exposes its photosSubject as
 * cells(). refresh and invalidate both go through loadPage, which picks the request by sourceType:
 * 30 random Unsplash photos, or one 30-image page of the album albumId from the Splashy service.
 * Each request runs on the io scheduler, results and errors go to PhotoListConsumer and
 * PhotoErrorConsumer, and the subscription is added to the view model's disposables.
 */
package app.feed.source;

import app.base.FeedTaskAdapter;
import app.dialog.SourceMapper;
import app.model.FeedPhoto;
import app.network.UnsplashApi;
import app.photos.contract.CellRepository;
import app.support.RxSubscribeUtils;
import app.user.PhotoErrorConsumer;
import app.user.PhotoListConsumer;
import app.user.PhotosViewModel;

import art.splashy.splashy.data.models.helper.SourceType;

import functions.DefaultErrorHandler;

import intrinsics.KotlinIntrinsics;

import java.util.List;
import java.util.Objects;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

/** Helps with presenting items on the source screen. */
public final class SourcesPresenter implements CellRepository {

    public final PhotosViewModel repository;
    /**
     * -1 means no album is set; SPLASHY loads return at once while it holds that value.
     */
    public int albumId;
    /**
     * Null until a caller assigns it; loadPage throws if it is still null.
     */
    public SourceType sourceType;

    public SourcesPresenter(PhotosViewModel sourcesRepository) {
        KotlinIntrinsics.checkNotNullParameter(sourcesRepository, "sourcesRepository");
        this.repository = sourcesRepository;
        this.albumId = -1;
    }

    @Override
    public Observable<Notification<List<FeedPhoto>>> cells() {
        return repository.photosSubject;
    }

    @Override
    public void refresh() {
        // Passes true, so for SPLASHY a refresh moves on by one page.
        loadPage(true);
    }

    @Override
    public void invalidate() {
        // Passes false, so for SPLASHY this resets to page 1.
        loadPage(false);
    }

    /** Loads the next page when {@code nextPage} is set, otherwise starts again from the first one. */
    public final void loadPage(boolean nextPage) {
        SourceType type = this.sourceType;
        if (type == null) {
            KotlinIntrinsics.throwUninitializedProperty("sourceType");
            throw null;
        } else {
            switch (type) {
                case UNSPLASH: {
                    PhotosViewModel photosRepository = this.repository;
                    // This branch keeps no page counter; the nextPage flag only reaches
                    // PhotoListConsumer.
                    Observable photos = UnsplashApi.RandomPhotosDefaults.getRandomPhotosSingle(
                        photosRepository.unsplashService, 30, null, 0, 6, null);
                    Scheduler io = Schedulers.io();
                    KotlinIntrinsics.checkNotNullExpressionValue(io, "io()");

                    RxSubscribeUtils.addTo(
                        photos.subscribeOn(io)
                            .map(SourceMapper.UNSPLASH_MAPPER)
                            .subscribe(new PhotoListConsumer(photosRepository, nextPage, 0),
                                new PhotoErrorConsumer(photosRepository, 0),
                                DefaultErrorHandler.EMPTY_ACTION),
                        photosRepository.disposables);
                    break;
                }
                case SPLASHY: {
                    PhotosViewModel albumRepository = this.repository;
                    int albumId = this.albumId;
                    Objects.requireNonNull(albumRepository);
                    // Returning here leaves page and isLastPage untouched.
                    if (albumId == -1) {
                        return;
                    }
                    // Example: at page 3, loadPage(true) requests page 4 and loadPage(false)
                    // requests page 1; once isLastPage is true, next-page calls send nothing until
                    // a reset.
                    if (!nextPage) {
                        albumRepository.page = 1;
                        albumRepository.isLastPage = false;
                    } else {
                        if (albumRepository.isLastPage) return;
                        ++albumRepository.page;
                    }

                    // The header and team id are read on every load and sent with the album id,
                    // the string mobile, a page size of 30 and the current page.
                    String secret = albumRepository.getSplashyAppApiParametersUseCase.getAuthorizationHeader();
                    String apiKey = albumRepository.getSplashyAppApiParametersUseCase.getTeamId();
                    Scheduler io = Schedulers.io();
                    KotlinIntrinsics.checkNotNullExpressionValue(io, "io()");

                    RxSubscribeUtils.addTo(
                        albumRepository.splashyAppApiService.getAlbumImages(apiKey, albumId, secret, "mobile", 30, albumRepository.page)
                            .subscribeOn(io)
                            .map(FeedTaskAdapter.MAP_ALBUM_IMAGES)
                            .subscribe(new PhotoListConsumer(albumRepository, nextPage, 1),
                                new PhotoErrorConsumer(albumRepository, 1)),
                        albumRepository.disposables);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {}
}
