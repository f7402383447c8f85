/*
 * Declares Retrofit endpoints for a team's albums, album images and image feed, plus one raw URL
 * fetch. Team calls put the team id in the path and send an Authorization header and a device
 * query value. Single results run when subscribed, and Call results run when executed or enqueued.
 */
package app.network;

import io.reactivex.Single;

import art.splashy.splashy.data.models.api.responses.albums.AlbumDTO;
import art.splashy.splashy.data.models.api.responses.albums.AlbumImagesResponse;
import art.splashy.splashy.data.models.api.responses.images.FeedImagesResponse;

import java.util.List;

import retrofit2.Call;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AlbumApi {
  @GET("teams/{teamId}/albums/{albumId}/images")
  Single<AlbumImagesResponse> getAlbumImages(@Path("teamId") String teamId, @Path("albumId") int albumId, @Header("Authorization") String authorization, @Query("device") String device, @Query("page_size") int pageSize, @Query("page") int page);

  @GET
  Call<ResponseBody> fetchUrl(@Url String url);

  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @GET("teams/{teamId}/feed")
  Single<FeedImagesResponse> getFeedImages(@Path("teamId") String teamId, @Header("Authorization") String authorization, @Query("page_size") int pageSize, @Query("page") int page, @Query("albums") String albums, @Query("device") String device);

  @GET("teams/{teamId}/albums")
  Single<List<AlbumDTO>> getAlbums(@Path("teamId") String teamId, @Header("Authorization") String authorization, @Query("device") String device);

  /**
   * Same request as getFeedImages, but returned as a Call that the caller runs itself.
   */
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @GET("teams/{teamId}/feed")
  Call<FeedImagesResponse> getFeedImagesObservable(@Path("teamId") String teamId, @Header("Authorization") String authorization, @Query("page_size") int pageSize, @Query("page") int page, @Query("albums") String albums, @Query("device") String device);
}
