/*
 * Runs GetWallpaperPhotosUseCase against an ApiServer and a LocalDb database, then reads the
 * photos it stored in the history table back as sorted ids. The use case gets the current user
 * from UserRepository through UserProvider and the unlocked photos from the unlocked-photos table,
 * so changing either changes which locked photos of albums 11 and 12 reach the feed. Database work
 * runs through LocalDb.io, both in the use case call and in the test's own reads and inserts.
 */
package app.wallpaper2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.firestore.FirestoreHolder;
import app.model.FeedPhoto;
import app.model.UnlockedPhoto;
import app.network.AlbumApi;
import app.network.BillingApi;
import app.network.Services;
import app.network.UnsplashApi;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.repository.UnlockedPhotosRepository;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import app.settings2.UserProvider;
import app.user.FirebaseSettingsRepository;
import app.user.UserRepository;

import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import unlock.UnlockedPhotoSource;

/** The live wallpaper's photo fetch: the selected albums' photos become the wallpaper feed, locked ones only for premium users. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPhotosTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private SplashyDatabase db;
    private UserRepository users;
    private GetWallpaperPhotosUseCase useCase;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(context);
        server = ApiServer.start(0);
        EncryptedPrefsStore prefs = new EncryptedPrefsStore(context, new Gson());
        FirebaseSettingsRepository remote = new FirebaseSettingsRepository(new Gson(), prefs, FirebaseRemoteConfig.getInstance());
        // Runs main-looper work queued while the remote settings repository was built, before the
        // settings helper is made from it.
        shadowOf(Looper.getMainLooper()).idle();
        SplashySettingsHelper settings = new SplashySettingsHelper(remote, prefs);
        db = LocalDb.open(context);
        users = new UserRepository(new SubjectRegistry(), new FirestoreHolder(FirebaseFirestore.getInstance()),
                Services.create(server, BillingApi.class));
        useCase = new GetWallpaperPhotosUseCase(prefs,
                new SplashyPageStore(Services.create(server, AlbumApi.class), settings, prefs),
                new FavoritesPageStore(db.feedPhotoDao(), prefs), new FeedPhotoRepository(db.historyDao()), new UserProvider(users),
                new UnlockedPhotoSource(new UnlockedPhotosRepository(db.unlockedPhotosDao())),
                new UnsplashServiceHolder(Services.create(server, UnsplashApi.class)));
        // Albums 11 and 12 are the selected sources the use case fetches.
        prefs.setSelectedSourceIds(Arrays.asList(11, 12));
    }

    @After
    public void tearDown() {
        // Each test opens its own database and server; both are released here.
        db.close();
        server.stop();
    }

    /**
     * Sorting makes the comparison independent of the order the photos were stored in.
     */
    private List<String> wallpaperFeed() throws Exception {
        return LocalDb.io(() -> {
            useCase.getWallpaperPhotos();
            List<String> ids = new ArrayList<>();
            for (FeedPhoto photo : db.historyDao().getPhotos()) {
                ids.add(photo.photoIdFromSource);
            }
            Collections.sort(ids);
            return ids;
        });
    }

    @Test
    public void lockedPhotosReachOnlyPremiumUsersOrThoseWhoUnlockedThem() throws Exception {
        // Albums 11 and 12 lock 1103, 1202 and 1204; this user unlocked 1202.
        LocalDb.io(() -> db.unlockedPhotosDao().insertAndGetId(new UnlockedPhoto("1202", 12, 0L)));

        // With no premium user, locked 1103 and 1204 stay out while 1202 gets in through its
        // unlock row, leaving seven ids.
        assertEquals(Arrays.asList("1101", "1102", "1104", "1105", "1201", "1202", "1203"), wallpaperFeed());

        // Publishing a premium user on userSubject is all it takes for the next run to add 1103
        // and 1204, giving all nine.
        users.userSubject.onNext(new SplashyUser("u1", null, null, null, true, null, null, null, UserStatus.PREMIUM));
        assertEquals(Arrays.asList("1101", "1102", "1103", "1104", "1105", "1201", "1202", "1203", "1204"), wallpaperFeed());
    }
}
