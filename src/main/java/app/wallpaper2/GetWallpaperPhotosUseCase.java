/*
 * Builds the next batch of wallpaper photos from the source ids selected in preferences and hands
 * it to the feed photo DAO for appending. Unsplash and favorites ids are fetched directly, and
 * every other id is treated as an album id and collected into a single Splashy request. Favorites
 * and Splashy paging live in FavoritesPageStore and SplashyPageStore, reached through getTimer and
 * getPagingState, so each call moves their cursors stored in preferences. The merged photos are
 * shuffled, premium photos are dropped for non-premium users unless unlocked, and the rest are
 * appended at the current feed position.
 */
package app.wallpaper2;

import art.splashy.splashy.data.models.api.responses.images.FeedImagesResponse;
import art.splashy.splashy.data.models.api.responses.images.ImageDTO;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.data.models.unsplash.UnsplashRandomImageResponse;

import bf.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.dao.FavoritePhotoDao;
import app.model.FavoritePhoto;
import app.model.FeedPhoto;
import app.model.UnlockedPhoto;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import sources.PagingState;
import sources.PhotoSources;
import sources.UnsplashServiceHolder;
import sources.UpdateTimestamp;
import unlock.UnlockedPhotoSource;

import yn.n_2;
import yn.t_2;
import yn.v_2;

public final class GetWallpaperPhotosUseCase extends PhotoSources {

  public final EncryptedPrefsStore preferences;
  public final SplashyPageStore splashyUseCase;
  public final FavoritesPageStore favoritesUseCase;
  public final FeedPhotoRepository wallpaperPhotosProvider;
  public final UserProvider userUseCase;
  public final UnlockedPhotoSource unlockedPhotosUseCase;

  @Override
  public EncryptedPrefsStore getPreferences() {
    return this.preferences;
  }

  @Override
  public UpdateTimestamp getTimer() {
    return this.favoritesUseCase;
  }

  @Override
  public PagingState getPagingState() {
    return this.splashyUseCase;
  }

  /**
   * A remote failure on one source is logged and replaced by v_2.t_3, so it does not stop the
   * other sources from being collected.
   */
  public final List<Long> getWallpaperPhotos() {
    List<Integer> sourceIds = this.getPreferences().getSelectedSourceIds();
    List<List<FeedPhoto>> sourcePhotos = new ArrayList<>();
    // Collects every selected id that is neither Unsplash nor favorites; these become the album
    // list for the Splashy request.
    List<Integer> albumIds = new ArrayList<>();
    for (int sourceType1 : sourceIds) {
      if (sourceType1 == SourceType.UNSPLASH.getId()) {
        UnsplashServiceHolder unsplashSource = this.unsplash;
        List unsplashPhotos;
        try {
          // Asks the Unsplash service for 30 landscape photos per call; the remaining argument is
          // passed as given.
          Object body = unsplashSource.unsplashService.getRandomPhotos(30, "landscape", 317099).execute().body();
          i_2.c(body);
          Iterable<UnsplashRandomImageResponse> responses = (Iterable<UnsplashRandomImageResponse>) body;
          List<FeedPhoto> photos = new ArrayList<>(n_2.p(responses, 10));
          unsplashPhotos = photos;
          for (UnsplashRandomImageResponse response : responses) {
            photos.add(UnsplashRandomImageResponse.Companion.convertToFeedPhoto(response));
          }
        } catch (Exception e) {
          rr.a_2.d(e, "Unsplash error");
          unsplashPhotos = v_2.t_3;
        }
        sourcePhotos.add(unsplashPhotos);
      } else {
        if (sourceType1 == SourceType.FAVORITES.getId()) {
          UpdateTimestamp favoritesSource = this.getTimer();
          // Reads up to 30 favorites after the stored cursor, which is 0 on first use.
          List<FavoritePhoto> favorites = favoritesSource.source.getPageAfter(
            favoritesSource.getLastUpdate(), 30);
          List<FeedPhoto> favoritePhotos;
          if (favorites.isEmpty()) {
            favoritePhotos = new ArrayList<>();
          } else {
            // The cursor is written only for a non-empty page, so when no favorites remain it
            // stays put and the next call asks for the same range again.
            favoritesSource.setLastUpdate(((FavoritePhoto) t_2.E(favorites)).id);
            favoritePhotos = new ArrayList<>(n_2.p(favorites, 10));
            for (FavoritePhoto favorite : favorites) {
              favoritePhotos.add(favorite.toFeedPhoto());
            }
          }
          sourcePhotos.add(favoritePhotos);
        } else {
          albumIds.add(sourceType1);
        }
      }
    }
    // All album ids share one Splashy request, so Splashy adds at most one list to sourcePhotos.
    if (!albumIds.isEmpty()) {
      PagingState pagingState = this.getPagingState();
      List splashyPhotos;
      try {
        if (albumIds.isEmpty()) {
          splashyPhotos = v_2.t_3;
        } else {
          String language = pagingState.fetchPolicy.getTeamId();
          String apiToken = pagingState.fetchPolicy.getAuthorizationHeader();
          int page = pagingState.nextPage();
          String albums = pagingState.fetchPolicy.joinIds(albumIds);
          // Page size grows with the album count: three albums ask for 3 * 30 = 90 images on the
          // page that nextPage returns.
          Object body = pagingState.service.getFeedImagesObservable(
            language, apiToken, albumIds.size() * 30, page, albums, "mobile").execute().body();
          i_2.c(body);
          FeedImagesResponse response = (FeedImagesResponse) body;
          // Meta from the response is written back through SplashyPageStore into preferences, so
          // the next call pages on from here.
          pagingState.setCurrentPage(response.getMeta().getCurrentPage());
          pagingState.setTotalPages(response.getMeta().getLastPage());
          Iterable<ImageDTO> images = response.getImages();
          List<FeedPhoto> photos = new ArrayList<>(n_2.p(images, 10));
          for (ImageDTO dto : images) {
            photos.add(dto.convertToFeedPhoto());
          }
          splashyPhotos = photos;
        }
      } catch (Throwable e) {
        rr.a_2.d(e, "Splashy.app error");
        splashyPhotos = v_2.t_3;
      }
      sourcePhotos.add(splashyPhotos);
    }

    rr.a_2.e("sources list size: " + sourcePhotos.size());

    List<FeedPhoto> allPhotos = new ArrayList<>();
    for (List<FeedPhoto> photoList : sourcePhotos) {
      allPhotos.addAll(photoList);
    }
    List<FeedPhoto> photoList = t_2.O(allPhotos);
    // Shuffling interleaves the sources; without it, photos would stay grouped in source order.
    Collections.shuffle(photoList);
    List<FeedPhoto> newList = photoList;
    // Unlocked photos are loaded once and reused for every premium check below.
    List<UnlockedPhoto> result = this.unlockedPhotosUseCase
      .unlockedPhotoDataProvider
      .unlockedPhotosDao
      .getAll();
    // Users without premium only get free or unlocked photos.
    if (!userUseCase.getCachedUser().isPremium()) {
      List<FeedPhoto> newList1 = new ArrayList<>();
      for (FeedPhoto photo : newList) {
        // Non-premium photos always pass; a premium photo passes only if result contains a probe
        // built with its source id and album id, as decided by UnlockedPhoto.equals.
        boolean addPhoto = !(photo.isPremium && !result.contains(
          new UnlockedPhoto(photo.photoIdFromSource, photo.albumId, 0L,
            4
          )));
        if (addPhoto) {
          newList1.add(photo);
        }
      }
      newList = newList1;
    }
    // The photos go in at the feed position stored in preferences, and the list of longs that
    // appendPhotos returns is this method's result.
    return this.wallpaperPhotosProvider.feedPhotoDao.appendPhotos(
      newList,
      this.preferences.getCurrentFeedPosition()
    );
  }

  public GetWallpaperPhotosUseCase(
    EncryptedPrefsStore sharedPreferencesHelper,
    SplashyPageStore getSplashyPhotosForWallpaperUseCase,
    FavoritesPageStore getFavoritesPhotosForWallpaperUseCase,
    FeedPhotoRepository wallpaperPhotosDataProvider,
    UserProvider getUserUseCase,
    UnlockedPhotoSource getUnlockedPhotosUseCase,
    UnsplashServiceHolder getUnsplashPhotosForWallpaperUseCase
  ) {
    // The Unsplash holder goes only to the superclass and is read back through the inherited
    // unsplash field in getWallpaperPhotos.
    super(getUnsplashPhotosForWallpaperUseCase);
    i_2.f(
      sharedPreferencesHelper, "sharedPreferencesHelper");
    i_2.f(getSplashyPhotosForWallpaperUseCase,
      "getSplashyPhotosForWallpaperUseCase"
    );
    i_2.f(getFavoritesPhotosForWallpaperUseCase,
      "getFavoritesPhotosForWallpaperUseCase"
    );
    i_2.f(wallpaperPhotosDataProvider,
      "wallpaperPhotosDataProvider"
    );
    i_2.f(getUserUseCase, "getUserUseCase");
    i_2.f(getUnlockedPhotosUseCase,
      "getUnlockedPhotosUseCase"
    );
    i_2.f(
      getUnsplashPhotosForWallpaperUseCase,
      "getUnsplashPhotosForWallpaperUseCase"
    );
    this.preferences = sharedPreferencesHelper;
    this.splashyUseCase = getSplashyPhotosForWallpaperUseCase;
    this.favoritesUseCase = getFavoritesPhotosForWallpaperUseCase;
    this.wallpaperPhotosProvider = wallpaperPhotosDataProvider;
    this.userUseCase = getUserUseCase;
    this.unlockedPhotosUseCase = getUnlockedPhotosUseCase;
  }
}
