/*
 * Declares Unsplash API calls that send a Client-ID authorization header and Accept-Version v1 on
 * every request: a raw URL fetch and two forms of the random-photos query. RandomPhotosDefaults
 * fills arguments from a bit mask.
 */
package app.network;

import io.reactivex.Observable;

import art.splashy.splashy.data.models.unsplash.UnsplashRandomImageResponse;

import java.util.List;

import retrofit2.Call;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UnsplashApi {

  @GET
  @Headers({"Authorization: Client-ID YOUR_UNSPLASH_ACCESS_KEY", "Accept-Version: v1"})
  Call<ResponseBody> fetchUrl(@Url String url);

  @GET("photos/random")
  @Headers({"Authorization: Client-ID YOUR_UNSPLASH_ACCESS_KEY", "Accept-Version: v1"})
  Call<List<UnsplashRandomImageResponse>> getRandomPhotos(@Query("count") int count, @Query("orientation") String orientation, @Query("collections") int collections);

  @GET("photos/random")
  @Headers({"Authorization: Client-ID YOUR_UNSPLASH_ACCESS_KEY", "Accept-Version: v1"})
  Observable<List<UnsplashRandomImageResponse>> getRandomPhotosSingle(@Query("count") int count, @Query("orientation") String orientation, @Query("collections") int collections);
  
  final class RandomPhotosDefaults {
    // Bits of defaultsMask select the default for count, orientation and collections.
    public static Observable getRandomPhotosSingle(UnsplashApi api, int count, String orientation, int collections, int defaultsMask, Object marker) {
      // Bit 1 forces count 1, bit 2 forces orientation landscape and bit 4 forces collections
      // 317099; for example, mask 5 with count 10 sends count 1, the given orientation and
      // collections 317099.
      return api.getRandomPhotosSingle((defaultsMask & 1) != 0 ? 1 : count, (defaultsMask & 2) != 0 ? "landscape" : orientation, (defaultsMask & 4) != 0 ? 317099 : collections);
    }
  }
}
