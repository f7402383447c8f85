/*
 * Runs the feed fetch end to end: PhotoRepository over a WallpaperRepository that combines album
 * paging (SplashyFeedStore), the favourites table (FavoritesFeedStore) and Unsplash, with the
 * network services pointed at a local ApiServer. setUp builds the encrypted prefs, remote
 * settings, settings helper, database and favourites store. feed() builds the repository against a
 * chosen server, so a test can pass one that is already stopped. Each test seeds favourites,
 * selects sources, subscribes a TestObserver to cells(), calls refresh or invalidate, and uses
 * await to pump the main looper until the expected list count arrives.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.model.FavoritePhoto;
import app.model.FeedPhoto;
import app.network.AlbumApi;
import app.network.Services;
import app.network.UnsplashApi;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import app.user.FirebaseSettingsRepository;
import app.wallpaper.FavoritesFeedStore;
import app.wallpaper.SplashyFeedStore;
import app.wallpaper.WallpaperRepository;

import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.helper.SourceType;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import io.reactivex.Notification;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import sources.UnsplashServiceHolder;
import testsupport.AndroidKeyStoreStandIn;
import testsupport.LocalDb;

/** The feed fetch as the feed screen runs it: PhotoRepository over WallpaperRepository's sources, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class FeedFetchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private EncryptedPrefsStore prefs;
    private SplashySettingsHelper settings;
    private SplashyDatabase db;
    private SplashyFeedStore paging;
    private FavoritesFeedStore favorites;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(context);
        server = ApiServer.start(0);
        prefs = new EncryptedPrefsStore(context, new Gson());
        FirebaseSettingsRepository remote = new FirebaseSettingsRepository(new Gson(), prefs, FirebaseRemoteConfig.getInstance());
        // Drains the main looper after FirebaseSettingsRepository is created, so any work it posts
        // there has run before the settings helper is built on it.
        shadowOf(Looper.getMainLooper()).idle();
        settings = new SplashySettingsHelper(remote, prefs);
        db = LocalDb.open(context);
        // Favourites are read from the same table that the favourites helper fills.
        favorites = new FavoritesFeedStore(db.feedPhotoDao(), prefs);
    }

    @After
    public void tearDown() {
        db.close();
        server.stop();
    }

    /** The feed's repository as the app builds it, its services on the given server. */
    private PhotoRepository feed(ApiServer on) {
        // Both service interfaces point at the server passed in, which need not be the server
        // started in setUp.
        AlbumApi albums = Services.create(on, AlbumApi.class);
        UnsplashApi unsplash = Services.create(on, UnsplashApi.class);
        // paging is kept in a field so tests can read its page counters after a fetch.
        paging = new SplashyFeedStore(albums, settings, prefs);
        return new PhotoRepository(new WallpaperRepository(prefs, paging, favorites, new UnsplashServiceHolder(unsplash)),
                new CompositeDisposable(), prefs);
    }

    private void favourites(int count) throws Exception {
        List<FavoritePhoto> photos = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Favourites are stored with source SPLASHY and ids fav-1 upward, so count finds them
            // by the fav- prefix together with that source.
            photos.add(new FavoritePhoto("fav-" + i, "url", "thumb", "high", "user", "uid", "page", SourceType.SPLASHY.getId(), 13, false, 0L, 1024));
        }
        LocalDb.io(() -> db.feedPhotoDao().insertAll(photos));
    }

    /** Runs the main looper until the screen's stream has shown `shown` lists, and returns the last one. */
    private static List<FeedPhoto> await(TestObserver<Notification<List<FeedPhoto>>> screen, int shown) throws Exception {
        // A 10-second deadline turns a stalled stream into a failure that reports how many lists
        // did arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (screen.valueCount() < shown) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the feed showed " + screen.valueCount() + " lists, not " + shown);
            }
            // The fetch results reach the observer only through the main looper, so it is drained
            // on every pass, with a short sleep between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // shown - 1 indexes the awaited emission (for example, shown = 2 reads the second list),
        // and getValue unwraps that notification's list.
        return screen.values().get(shown - 1).getValue();
    }

    private static int count(List<FeedPhoto> photos, String idPrefix, int source) {
        int n = 0;
        for (FeedPhoto photo : photos) {
            if (photo.photoIdFromSource.startsWith(idPrefix) && photo.source == source) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void refreshShowsThePhotosOfEverySelectedSource() throws Exception {
        favourites(3);
        // Besides UNSPLASH and FAVORITES, the album ids 11 and 12 are selected as they stand.
        prefs.setSelectedSourceIds(Arrays.asList(SourceType.UNSPLASH.getId(), SourceType.FAVORITES.getId(), 11, 12));
        PhotoRepository repository = feed(server);
        TestObserver<Notification<List<FeedPhoto>>> screen = repository.cells().test();

        repository.refresh();
        List<FeedPhoto> photos = await(screen, 1);

        // The 20 photos are 8 Unsplash photos with ids starting u-, 3 favourites and 9 SPLASHY
        // album photos with ids starting 1; the non-favourite photos come from the server the
        // services point at.
        assertEquals(20, photos.size());
        assertEquals(8, count(photos, "u-", SourceType.UNSPLASH.getId()));
        assertEquals(3, count(photos, "fav-", SourceType.SPLASHY.getId()));
        assertEquals(9, count(photos, "1", SourceType.SPLASHY.getId()));
        // After one refresh, the album paging has loaded page 1 out of 1 page in total.
        assertEquals(1, paging.getCurrentPage());
        assertEquals(1, paging.getTotalPages());
    }

    @Test
    public void refreshAddsTheNextPagesAndInvalidateStartsTheFeedAgain() throws Exception {
        favourites(35);
        // Choosing 35 favourites makes them run past one page, while album 11 stays a single page.
        prefs.setSelectedSourceIds(Arrays.asList(SourceType.FAVORITES.getId(), 11));
        PhotoRepository repository = feed(server);
        TestObserver<Notification<List<FeedPhoto>>> screen = repository.cells().test();

        repository.refresh();
        // Favourites come 30 to a page, so the first list is 30 favourites plus 5 album photos.
        assertEquals(35, await(screen, 1).size());
        // Recording the request count here lets the second refresh prove that it made no further
        // request.
        int feedRequests = server.requests.size();
        // The favourites' second page follows; the album's only page was loaded, so it is not asked again.
        repository.refresh();
        List<FeedPhoto> second = await(screen, 2);
        // The second refresh adds the last 5 favourites, giving 35 favourites plus the same 5
        // album photos.
        assertEquals(40, second.size());
        assertEquals(35, count(second, "fav-", SourceType.SPLASHY.getId()));
        assertEquals(feedRequests, server.requests.size());

        // invalidate resets the paging, so the third list is the first page again: 30 favourites
        // and the 5 album photos.
        repository.invalidate();
        List<FeedPhoto> again = await(screen, 3);
        assertEquals(35, again.size());
        assertEquals(30, count(again, "fav-", SourceType.SPLASHY.getId()));
    }

    @Test
    public void aSourceThatFailsAddsNothingAndTheOthersStillShow() throws Exception {
        favourites(2);
        prefs.setSelectedSourceIds(Arrays.asList(SourceType.UNSPLASH.getId(), SourceType.FAVORITES.getId(), 11));
        // The server is started and then stopped before any fetch, so every network source fails,
        // while the favourites, read from the database, still load.
        ApiServer gone = ApiServer.start(0);
        PhotoRepository repository = feed(gone);
        gone.stop();
        TestObserver<Notification<List<FeedPhoto>>> screen = repository.cells().test();

        repository.refresh();
        List<FeedPhoto> photos = await(screen, 1);

        // Only the 2 favourites show: the failed Unsplash and album sources add nothing rather
        // than failing the whole stream.
        assertEquals(2, photos.size());
        assertTrue(photos.get(0).photoIdFromSource.startsWith("fav-"));
        // The failed page is not counted as loaded: the next fetch asks for page 1 again.
        assertEquals(-1, paging.getTotalPages());
        assertEquals(1, paging.nextPage());
    }
}
