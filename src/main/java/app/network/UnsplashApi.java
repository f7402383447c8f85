package app.network;

import an.i_2;

import art.splashy.splashy.data.models.unsplash.UnsplashRandomImageResponse;

import java.util.List;

import app.coroutine.b_2;

import op.h0_2;

import qr.f_2;
import qr.k_2;
import qr.t_2;
import qr.y_2;

public interface UnsplashApi {

  @f_2
  @k_2({"Authorization: Client-ID YOUR_UNSPLASH_ACCESS_KEY", "Accept-Version: v1"})
  b_2<h0_2> fetchUrl(@y_2 String url);

  @f_2("photos/random")
  @k_2({"Authorization: Client-ID YOUR_UNSPLASH_ACCESS_KEY", "Accept-Version: v1"})
  b_2<List<UnsplashRandomImageResponse>> getRandomPhotos(@t_2("count") int count, @t_2("orientation") String orientation, @t_2("collections") int collections);

  @f_2("photos/random")
  @k_2({"Authorization: Client-ID YOUR_UNSPLASH_ACCESS_KEY", "Accept-Version: v1"})
  i_2<List<UnsplashRandomImageResponse>> getRandomPhotosSingle(@t_2("count") int count, @t_2("orientation") String orientation, @t_2("collections") int collections);
  
  final class RandomPhotosDefaults {
    // Bits of defaultsMask select the default for count, orientation and collections.
    public static i_2 getRandomPhotosSingle(UnsplashApi api, int count, String orientation, int collections, int defaultsMask, Object marker) {
      return api.getRandomPhotosSingle((defaultsMask & 1) != 0 ? 1 : count, (defaultsMask & 2) != 0 ? "landscape" : null, (defaultsMask & 4) != 0 ? 317099 : collections);
    }
  }
}
