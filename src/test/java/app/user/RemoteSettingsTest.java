/*
 * Robolectric tests of FirebaseSettingsRepository built on Remote Config. Each test creates a
 * repository and idles the main looper so its fetch lands. The tests then read settingsSubject and
 * cachedSettings, build a second repository to see what the helper takes from prefs before that
 * repository's own fetch, or push a failure through RemoteSettingsListener. The keystore and
 * Firebase are set up before the prefs store; the ApiServer is used only by the first test.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.network.AlbumApi;
import app.network.Services;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;

import art.splashy.splashy.data.models.api.responses.images.FeedImagesResponse;
import art.splashy.splashy.data.models.firebase.SplashySettings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import testsupport.AndroidKeyStoreStandIn;

/** The settings job: the Remote Config "settings" value reaches SplashySettings, and the API parameters built from it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private EncryptedPrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(context);
        prefs = new EncryptedPrefsStore(context, new Gson());
        server = ApiServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A repository as the app makes it; its fetch lands when the main looper runs. */
    private FirebaseSettingsRepository settingsRepository() {
        return new FirebaseSettingsRepository(new Gson(), prefs, FirebaseRemoteConfig.getInstance());
    }

    @Test
    public void theSettingsDocumentReachesSplashySettingsAndItsParametersOpenTheFeed() {
        FirebaseSettingsRepository repository = settingsRepository();
        // Runs the fetch's callbacks on the main looper; the asserts below read their result.
        shadowOf(Looper.getMainLooper()).idle();

        SplashySettings settings = repository.settingsSubject.getValue();
        // The subject and the cache hold the very same instance.
        assertSame(settings, repository.cachedSettings);
        assertEquals("local-team", settings.getApiSettings().getTeamId());
        SplashySettingsHelper helper = new SplashySettingsHelper(repository, prefs);
        AlbumApi api = Services.create(server, AlbumApi.class);
        // Team id, authorization header and the joined album ids all come from the helper; the
        // nine photos match the feed count in RemoteFeedTest.
        FeedImagesResponse page = api.getFeedImages(helper.getTeamId(), helper.getAuthorizationHeader(), 30, 1,
                helper.joinIds(Arrays.asList(11, 12)), "mobile").blockingGet();
        assertEquals(9, page.getImages().size());
    }

    @Test
    public void beforeTheNextFetchLandsTheStoredTeamAndTokenAreUsed() {
        // Only the side effect is needed: this first repository's fetch saves the team and token
        // to prefs.
        settingsRepository();
        shadowOf(Looper.getMainLooper()).idle();

        FirebaseSettingsRepository restarted = settingsRepository();
        // The looper is not idled after this second repository is made, so its fetch has not
        // landed and nothing is cached yet.
        assertNull(restarted.cachedSettings);
        // A fresh prefs store over the same files, so the team and token are read back from what
        // the earlier fetch saved.
        SplashySettingsHelper helper = new SplashySettingsHelper(restarted, new EncryptedPrefsStore(context, new Gson()));
        assertEquals("local-team", helper.getTeamId());
        assertEquals("Bearer local-android-token", helper.getAuthorizationHeader());
    }

    @Test
    public void aFailedFetchFallsBackToTheSettingsSavedByTheLastOne() {
        settingsRepository();
        shadowOf(Looper.getMainLooper()).idle();

        FirebaseSettingsRepository offline = settingsRepository();
        // The failure is delivered straight to the listener without any network call.
        new RemoteSettingsListener(offline, 1).onFailure(new Exception("offline"));
        // After the failure the subject carries the settings saved by the earlier successful
        // fetch.
        assertEquals("local-team", offline.settingsSubject.getValue().getApiSettings().getTeamId());
    }
}
