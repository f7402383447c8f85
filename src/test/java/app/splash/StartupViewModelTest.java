/*
 * Robolectric tests that build StartupViewModel from collaborators over a local database,
 * encrypted prefs, Firebase Remote Config and an ApiServer, and record every MainEvent it posts in
 * shown. The tests drive it through remote.settingsSubject, the SubjectRegistry bus and shuffle
 * taps. Events can arrive after some delay, so idle keeps running the main looper until a
 * condition holds or a deadline passes, instead of asserting at once. setUp installs the keystore
 * before the prefs store and initializes Firebase before Remote Config is used. tearDown resets
 * WallpaperFlags.enabledSubject, which is static and therefore shared across tests.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import albums.AlbumSyncDependencies;
import app.di4.AppDependencies;
import app.firestore.FirestoreHolder;
import app.network.AlbumApi;
import app.network.BillingApi;
import app.network.Services;
import app.network.UnsplashApi;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.repository.UnlockedPhotosRepository;
import app.review.PreferencesHolder;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import app.settings2.UserProvider;
import app.user.AlbumRepository;
import app.user.FirebaseSettingsRepository;
import app.user.UserRepository;
import app.wallpaper.state.WallpaperFlags;
import app.wallpaper2.FavoritesPageStore;
import app.wallpaper2.GetWallpaperPhotosUseCase;
import app.wallpaper2.SplashyPageStore;
import app.wallpaper3.ResumeEvent;
import app.wallpaper3.WallpaperChangedEvent;
import app.wallpaper4.UpdateWallpaperPrefsUseCase;
import app.wallpaper4.WallpaperPhotoRepository;
import app.wallpaper4.WallpaperStateStream;

import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.firebase.SplashySettings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import unlock.UnlockedPhotoSource;
import views.main.events.MainEvent;

/** What the home screen's view model tells the home screen: forced update, rate-us dialog, tutorial, and the shuffle's outcome. */
@RunWith(RobolectricTestRunner.class)
public class StartupViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events in the order they were posted, filled by the observeForever in start.
     */
    private final List<MainEvent> shown = new ArrayList<>();
    private ApiServer server;
    private SplashyDatabase db;
    private EncryptedPrefsStore prefs;
    private FirebaseSettingsRepository remote;
    private SubjectRegistry rxBus;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(context);
        server = ApiServer.start(0);
        prefs = new EncryptedPrefsStore(context, new Gson());
        remote = new FirebaseSettingsRepository(new Gson(), prefs, FirebaseRemoteConfig.getInstance());
        // Runs the work the settings repository posted at construction, so its first fetch lands
        // before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
        db = LocalDb.open(context);
        rxBus = new SubjectRegistry();
    }

    @After
    public void tearDown() {
        // The subject is static, so a test that turned the live wallpaper on would otherwise leak
        // that state into the next test.
        WallpaperFlags.enabledSubject.onNext(Boolean.FALSE);
        db.close();
        server.stop();
    }

    /** The view model as the home screen's factory builds it; its events are recorded. */
    private StartupViewModel start() {
        // One AlbumApi serves both the Splashy page store and the album sync.
        AlbumApi albums = Services.create(server, AlbumApi.class);
        SplashySettingsHelper settings = new SplashySettingsHelper(remote, prefs);
        UserProvider users = new UserProvider(new UserRepository(rxBus, new FirestoreHolder(FirebaseFirestore.getInstance()),
                Services.create(server, BillingApi.class)));
        GetWallpaperPhotosUseCase photos = new GetWallpaperPhotosUseCase(prefs, new SplashyPageStore(albums, settings, prefs),
                new FavoritesPageStore(db.feedPhotoDao(), prefs), new FeedPhotoRepository(db.historyDao()), users,
                new UnlockedPhotoSource(new UnlockedPhotosRepository(db.unlockedPhotosDao())),
                new UnsplashServiceHolder(Services.create(server, UnsplashApi.class)));
        MutableLiveData<MainEvent> state = new MutableLiveData<>();
        // observeForever needs no lifecycle owner and records every value posted to the state.
        state.observeForever(shown::add);
        StartupViewModel viewModel = new StartupViewModel(rxBus, users,
                new AppDependencies(context, remote, prefs, users, new AlbumRepository(db.albumDao())), state, new CompositeDisposable(), prefs,
                new AlbumSyncDependencies(albums, db.albumDao(), settings), new PreferencesHolder(prefs),
                new WallpaperStateStream(new WallpaperPhotoRepository(prefs, new UpdateWallpaperPrefsUseCase(prefs),
                        new FeedPhotoRepository(db.historyDao()), photos), rxBus, prefs));
        // Gives the view model's startup work 300 ms to post its first events before the test
        // acts.
        idle(300);
        return viewModel;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    private static boolean idle(long millis, BooleanSupplier until) {
        // Polls every 20 ms: the looper is idled, then the condition is checked, so a condition
        // that is already true returns after one pass. Over 300 ms this is about 15 passes; at the
        // deadline the method returns false.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    private static void idle(long millis) {
        // The condition is never true, so this always runs the full time. Tests use it before
        // negative checks.
        idle(millis, () -> false);
    }

    @Test
    public void settingsAskingForANewerAppOpenTheForcedUpdate() {
        start();
        // The first minimum must not trigger a forced update and the second must; the 300 ms wait
        // gives the first value time to post before its event is ruled out.
        remote.settingsSubject.onNext(new Gson().fromJson("{\"minAppVersions\":{\"android\":3000000}}", SplashySettings.class));
        idle(300);
        assertFalse(shown.contains(MainEvent.MandatoryUpdate.INSTANCE));

        remote.settingsSubject.onNext(new Gson().fromJson("{\"minAppVersions\":{\"android\":3030000}}", SplashySettings.class));
        assertTrue(idle(5000, () -> shown.contains(MainEvent.MandatoryUpdate.INSTANCE)));
    }

    @Test
    public void aPendingRateRequestShowsTheRateUsDialog() {
        prefs.setRateUsPendingRate(true);
        start();
        // The dialog must be the very first recorded event, posted during construction or the wait
        // in start.
        assertEquals(MainEvent.ShowDialog.INSTANCE, shown.get(0));
    }

    @Test
    public void aResumeOffersTheTutorialUntilItWasSeen() {
        start();
        rxBus.sendValue(new ResumeEvent(), ResumeEvent.class);
        assertTrue(idle(5000, () -> shown.contains(MainEvent.LiveWallpaperTutorial.INSTANCE)));

        shown.clear();
        // Writes the seen flag into the local settings under the same key TutorialViewModel sets,
        // as TutorialViewModelTest shows.
        prefs.localPrefs.edit().putBoolean("LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY", true).commit();
        rxBus.sendValue(new ResumeEvent(), ResumeEvent.class);
        // A negative check needs a fixed wait rather than a condition to poll for.
        idle(1000);
        assertFalse(shown.contains(MainEvent.LiveWallpaperTutorial.INSTANCE));
    }

    /** A tap on the shuffle button, as the home screen subscribes it; returns the photo now recorded as the wallpaper. */
    private String shuffle(StartupViewModel viewModel) {
        // Takes the first wallpaper state, blocking until there is one, and hands it to the action
        // the home screen subscribes. The photo is then read back from prefs.
        new SubscriberAction(viewModel, 6).accept(viewModel.randomWallpaper.observeWallpaperState().blockingFirst());
        return prefs.getCurrentWallpaper().photoIdFromSource;
    }

    @Test
    public void eachShuffleRecordsTheNextPhotoAndOpensThePickerWhileTheLiveWallpaperIsOff() {
        // A single source, album 11, so every shuffle draws from that album.
        prefs.setSelectedSourceIds(Arrays.asList(11));
        StartupViewModel viewModel = start();
        String first = shuffle(viewModel);
        // The whole list is compared, so the picker launch must be the only event posted while the
        // live wallpaper is off.
        assertEquals(Arrays.asList(MainEvent.LaunchLiveWallpaper.INSTANCE), shown);

        assertNotEquals(first, shuffle(viewModel));
    }

    @Test
    public void aRunningLiveWallpaperShowsTheShuffledPhotoAndTheHomeScreenHearsIt() {
        prefs.setSelectedSourceIds(Arrays.asList(11));
        StartupViewModel viewModel = start();
        // The flag is turned on after start and before the bus subscription.
        WallpaperFlags.enabledSubject.onNext(Boolean.TRUE);
        // Subscribing before the shuffle makes sure its WallpaperChangedEvent is recorded.
        TestObserver<WallpaperChangedEvent> homeScreen = rxBus.observeValue(WallpaperChangedEvent.class).test();

        String shuffled = shuffle(viewModel);

        homeScreen.assertValueCount(1);
        assertEquals(shuffled, homeScreen.values().get(0).photo.photoIdFromSource);
        // With the live wallpaper running, no MainEvent is posted, not even the picker launch.
        assertTrue(shown.isEmpty());
    }
}
