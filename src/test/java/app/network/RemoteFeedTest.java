/*
 * Plain JUnit tests that start one ApiServer for the whole class, build the album and Unsplash
 * Retrofit interfaces through Services.create pointed at it, and check the responses and their
 * conversion into FeedPhoto and Album. The server and both interfaces are static and shared by
 * every test: they are built in startServer and the server is stopped in stopServer. Most album
 * calls send the TEAM and AUTH values; the last test shows that a different bearer value is
 * refused with HTTP 401.
 */
package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.model.Album;
import app.model.FeedPhoto;

import art.splashy.splashy.data.models.api.responses.albums.AlbumDTO;
import art.splashy.splashy.data.models.api.responses.images.FeedImagesResponse;
import art.splashy.splashy.data.models.api.responses.images.ImageDTO;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.data.models.unsplash.UnsplashRandomImageResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.HttpException;

import server.ApiServer;

/** The photo, album and Unsplash fetches of the app's API interfaces against the server replacement, mapped to the app's models. */
public class RemoteFeedTest {
    /**
     * Team id and authorization header that the server accepts. RemoteSettingsTest expects the
     * same pair to be read from the settings.
     */
    private static final String TEAM = "local-team";
    private static final String AUTH = "Bearer local-android-token";

    private static ApiServer server;
    private static AlbumApi albumApi;
    private static UnsplashApi unsplashApi;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        albumApi = Services.create(server, AlbumApi.class);
        unsplashApi = Services.create(server, UnsplashApi.class);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Converts each DTO in list order; an empty list gives an empty result.
     */
    private static List<FeedPhoto> feedPhotos(List<ImageDTO> images) {
        List<FeedPhoto> photos = new ArrayList<>();
        for (ImageDTO image : images) {
            photos.add(image.convertToFeedPhoto());
        }
        return photos;
    }

    @Test
    public void feedFetchReturnsTheServersPhotosAsFeedPhotos() throws Exception {
        // 60 per page, page 1, albums 11 and 12 joined by a comma, platform "mobile". With 60 per
        // page, all nine photos of the two albums arrive on this one page.
        FeedImagesResponse page = albumApi.getFeedImages(TEAM, AUTH, 60, 1, "11,12", "mobile").blockingGet();
        List<FeedPhoto> photos = feedPhotos(page.getImages());

        assertEquals(9, photos.size());
        FeedPhoto first = photos.get(0);
        assertEquals("1101", first.photoIdFromSource);
        assertEquals(SourceType.SPLASHY.getId(), first.source);
        assertEquals(11, first.albumId);
        assertEquals("Ridge at dawn", first.userName);
        assertTrue(first.photoUrl.startsWith(server.url() + "/images/"));
        // Only the flag on the third photo is checked as set, and the first photo's flag as unset.
        assertTrue(photos.get(2).isPremium);
        assertFalse(first.isPremium);
        // Downloads the first photo's URL through the same interface and compares the first four
        // bytes with the start of the PNG signature.
        byte[] image = albumApi.fetchUrl(first.photoUrl).execute().body().bytes();
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(image, 4));
    }

    @Test
    public void feedPagesCarryTheirPlaceInTheMeta() {
        // With 4 per page and 9 photos the pages hold 4, 4 and 1 items, so lastPage is 3 and page
        // 3 starts at item 4 * 2 + 1 = 9.
        FeedImagesResponse first = albumApi.getFeedImages(TEAM, AUTH, 4, 1, "11,12", "mobile").blockingGet();
        FeedImagesResponse last = albumApi.getFeedImages(TEAM, AUTH, 4, 3, "11,12", "mobile").blockingGet();

        assertEquals(4, first.getImages().size());
        assertEquals(1, first.getMeta().getCurrentPage());
        assertEquals(3, first.getMeta().getLastPage());
        assertEquals(4, first.getMeta().getPerPage());
        assertEquals(9, first.getMeta().getTotal());
        assertEquals(1, last.getImages().size());
        assertEquals(3, last.getMeta().getCurrentPage());
        assertEquals(9, last.getMeta().getFrom());
    }

    @Test
    public void albumsPageAndAlbumImagesMapToTheAppsModels() {
        List<Album> albums = new ArrayList<>();
        for (AlbumDTO dto : albumApi.getAlbums(TEAM, AUTH, "mobile").blockingGet()) {
            albums.add(dto.convertToAlbum());
        }
        // Album 12 is fetched with the page size and page number in the opposite order from
        // getFeedImages: 30 per page, page 1.
        List<FeedPhoto> coast = feedPhotos(albumApi.getAlbumImages(TEAM, 12, AUTH, "mobile", 30, 1).blockingGet().getImages());

        // Album keeps the album id in photoCount and the default flag in isPrivate.
        assertEquals(Arrays.asList(11, 12, 13), Arrays.asList(albums.get(0).albumId, albums.get(1).albumId, albums.get(2).albumId));
        // Only the first album, 11, is the default one.
        assertEquals(Arrays.asList(true, false, false), Arrays.asList(albums.get(0).isDefault, albums.get(1).isDefault, albums.get(2).isDefault));
        assertEquals(4, coast.size());
        // Every photo of album 12 must carry album id 12.
        for (FeedPhoto photo : coast) {
            assertEquals(12, photo.albumId);
        }
    }

    @Test
    public void unsplashPhotosMapToUnsplashFeedPhotos() throws Exception {
        // Asks for five random photos; execute() runs the call synchronously and body() holds the
        // parsed list.
        List<UnsplashRandomImageResponse> responses = unsplashApi.getRandomPhotos(5, "landscape", 317099).execute().body();

        assertEquals(5, responses.size());
        // The conversion is reached through the Kotlin companion object.
        FeedPhoto photo = UnsplashRandomImageResponse.Companion.convertToFeedPhoto(responses.get(0));
        assertEquals(SourceType.UNSPLASH.getId(), photo.source);
        // Unsplash photos belong to no album, so albumId is -1, and both URLs are taken straight
        // from the response.
        assertEquals(-1, photo.albumId);
        assertEquals(responses.get(0).getUrls().getRegular(), photo.photoUrl);
        assertEquals(responses.get(0).getLinks().getHtml(), photo.photoPageUrl);
    }

    @Test
    public void aWrongTokenFailsTheFetch() {
        // blockingGet rethrows the HTTP failure as HttpException; fail runs only if the call
        // unexpectedly succeeds.
        try {
            albumApi.getFeedImages(TEAM, "Bearer wrong", 30, 1, "11", "mobile").blockingGet();
            fail("fetched without the settings' token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
