package app.network;

import an.o_2;

import art.splashy.splashy.data.models.api.responses.albums.AlbumDTO;
import art.splashy.splashy.data.models.api.responses.albums.AlbumImagesResponse;
import art.splashy.splashy.data.models.api.responses.images.FeedImagesResponse;

import java.util.List;

import app.coroutine.b_2;

import op.h0_2;

import qr.f_2;
import qr.i_2;
import qr.k_2;
import qr.s_2;
import qr.t_2;
import qr.y_2;

public interface AlbumApi {
  @f_2("teams/{teamId}/albums/{albumId}/images")
  o_2<AlbumImagesResponse> getAlbumImages(@s_2("teamId") String teamId, @s_2("albumId") int albumId, @i_2("Authorization") String authorization, @t_2("device") String device, @t_2("page_size") int pageSize, @t_2("page") int page);

  @f_2
  b_2<h0_2> fetchUrl(@y_2 String url);

  @k_2({"Content-Type: application/json", "Accept: application/json"})
  @f_2("teams/{teamId}/feed")
  o_2<FeedImagesResponse> getFeedImages(@s_2("teamId") String teamId, @i_2("Authorization") String authorization, @t_2("page_size") int pageSize, @t_2("page") int page, @t_2("albums") String albums, @t_2("device") String device);

  @f_2("teams/{teamId}/albums")
  o_2<List<AlbumDTO>> getAlbums(@s_2("teamId") String teamId, @i_2("Authorization") String authorization, @t_2("device") String device);

  @k_2({"Content-Type: application/json", "Accept: application/json"})
  @f_2("teams/{teamId}/feed")
  b_2<FeedImagesResponse> getFeedImagesObservable(@s_2("teamId") String teamId, @i_2("Authorization") String authorization, @t_2("page_size") int pageSize, @t_2("page") int page, @t_2("albums") String albums, @t_2("device") String device);
}
