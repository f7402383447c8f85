/*
 * Checks the paging state that SplashyFeedStore and SplashyPageStore keep in one
 * EncryptedPrefsStore, along with the last-update marks of their favorites stores. The two pairs
 * share the preferences, the API and the settings helper, so each pair must keep its own keys:
 * resetting the feed's values must leave the wallpaper fetch where it was.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.db.dao.FavoritePhotoDao;
import app.network.AlbumApi;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import app.user.FirebaseSettingsRepository;
import app.wallpaper2.FavoritesPageStore;
import app.wallpaper2.SplashyPageStore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

import testsupport.AndroidKeyStoreStandIn;
import testsupport.LocalDb;

/** The paging state of the feed and of the wallpaper fetch, kept in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class FeedPagingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private EncryptedPrefsStore prefs;
    private SplashyFeedStore feed;
    private SplashyPageStore wallpaper;

    @Before
    public void setUp() {
        // The key store install has to come before the EncryptedPrefsStore below is built.
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(context);
        prefs = new EncryptedPrefsStore(context, new Gson());
        AlbumApi api = new Retrofit.Builder().baseUrl("http://localhost/").build().create(AlbumApi.class);
        SplashySettingsHelper helper = new SplashySettingsHelper(new FirebaseSettingsRepository(new Gson(), prefs, FirebaseRemoteConfig.getInstance()), prefs);
        feed = new SplashyFeedStore(api, helper, prefs);
        wallpaper = new SplashyPageStore(api, helper, prefs);
    }

    @Test
    public void theNextPageFollowsTheStoredOneAndWrapsAfterTheLast() {
        // With nothing stored, the next page is 1.
        assertEquals(1, feed.nextPage());
        feed.setCurrentPage(2);
        feed.setTotalPages(3);
        // Current page 2 of 3 gives 3.
        assertEquals(3, feed.nextPage());
        feed.setCurrentPage(3);
        // Page 3 of 3 is the last, so the next page wraps to 1.
        assertEquals(1, feed.nextPage());
    }

    @Test
    public void resettingTheFeedStartsItAgainAndLeavesTheWallpaperPagingAlone() {
        FavoritePhotoDao favorites = LocalDb.open(context).feedPhotoDao();
        FavoritesFeedStore feedFavorites = new FavoritesFeedStore(favorites, prefs);
        FavoritesPageStore wallpaperFavorites = new FavoritesPageStore(favorites, prefs);
        feed.setCurrentPage(3);
        feed.setTotalPages(5);
        feedFavorites.setLastUpdate(42L);
        wallpaper.setCurrentPage(2);
        wallpaper.setTotalPages(4);
        wallpaperFavorites.setLastUpdate(7L);

        // What the feed's invalidate stores before it fetches again.
        prefs.setSplashyFeedApiPage(1);
        prefs.setSplashyFeedApiMaxPage(-1);
        prefs.setFavoritesFeedLastPageId(0L);

        // The feed is back to page 1 and its favorites mark to 0, while the wallpaper still goes
        // from 2 to 3 and keeps its mark of 7.
        assertEquals(1, feed.nextPage());
        assertEquals(0L, feedFavorites.getLastUpdate());
        assertEquals(3, wallpaper.nextPage());
        assertEquals(7L, wallpaperFavorites.getLastUpdate());
    }
}
