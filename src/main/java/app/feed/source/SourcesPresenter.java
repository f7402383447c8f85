package app.feed.source;

import app.base.FeedTaskAdapter;
import app.mapping.PhotoResponseMapper;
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

import reactive.Emission;
import reactive.Stream;
import reactive.TaskScheduler;

import schedulers.SchedulerProvider;

/** Helps with presenting items on the source screen. */
public final class SourcesPresenter implements CellRepository {

    public final PhotosViewModel repository;
    public int albumId;
    public SourceType sourceType;

    /**
     * sourceType starts unset, so it must be assigned before refresh or invalidate, or loadPage
     * throws.
     */
    public SourcesPresenter(PhotosViewModel sourcesRepository) {
        KotlinIntrinsics.checkNotNullParameter(sourcesRepository, "sourcesRepository");
        this.repository = sourcesRepository;
        // -1 means no album is chosen yet, and SPLASHY loads return early until it is set.
        this.albumId = -1;
    }

    @Override
    public Stream<Emission<List<FeedPhoto>>> cells() {
        return repository.photosSubject;
    }

    @Override
    public void refresh() {
        loadPage(true);
    }

    @Override
    public void invalidate() {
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
                    // Requests 30 photos, and the rest come from the default-argument helper;
                    // nextPage only reaches the consumer, not the request.
                    Stream photos = UnsplashApi.DefaultImpls.getPhotos$default(
                        photosRepository.unsplashApi, 30, null, 0, 6, null);
                    TaskScheduler io = SchedulerProvider.io;
                    KotlinIntrinsics.checkNotNullExpressionValue(io, "io()");

                    // The subscription joins the repository's disposables, so it is cleared
                    // together with them.
                    RxSubscribeUtils.addTo(
                        photos.subscribeOn(io)
                            .map(PhotoResponseMapper.MAP_PHOTOS)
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
                    // No album yet: nothing is requested and page and hasMore stay as they were.
                    if (albumId == -1) {
                        return;
                    }
                    if (!nextPage) {
                        // Restarting always fetches page 1, whatever page was loaded before.
                        albumRepository.page = 1;
                        albumRepository.hasMore = false;
                    } else {
                        if (albumRepository.hasMore) return;
                        // Incremented before the request, so the request sends the new value:
                        // after a restart the next call asks for page 2.
                        ++albumRepository.page;
                    }

                    String secret = albumRepository.getSplashyAppApiParametersUseCase.getSecret();
                    String apiKey = albumRepository.getSplashyAppApiParametersUseCase.getApiKey();
                    TaskScheduler io = SchedulerProvider.io;
                    KotlinIntrinsics.checkNotNullExpressionValue(io, "io()");

                    // Requests 30 images per page for the mobile platform, using the current page.
                    albumRepository.splashyAppApiService.getAlbumImages(apiKey, albumId, secret, "mobile", 30, albumRepository.page)
                        .subscribeOn(io)
                        .map(FeedTaskAdapter.MAP_ALBUM_IMAGES)
                        .subscribe(new PhotoListConsumer(albumRepository, nextPage, 1),
                            new PhotoErrorConsumer(albumRepository, 1));
                    break;
                }
                // Any other source type loads nothing.
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {}
}
