/*
 * Checks, under Robolectric, that confirming sign-out on SignOutConfirmationActivity clears the
 * account's state on the device and that cancelling leaves that state alone. setUp signs a user in
 * through AppRun, stores a subscription expiry of 99 and one favourite photo, and then builds the
 * screen, so each test starts from a signed-in device with data to clear. tearDown stops the
 * AppRun.
 */
package art.splashy.splashy.features.views.sign_out_confirmation.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.LocalDb.io;

import app.db.dao.FavoritePhotoDao;
import app.di.AppComponent;
import app.model.FavoritePhoto;
import app.support.JwkAndPrefsUtils;

import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.models.helper.UserStatus;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

/** The sign-out confirmation screen that the settings' sign-out row opens. */
@RunWith(RobolectricTestRunner.class)
public class SignOutConfirmationActivityTest {
    private final AppComponent graph = ((SplashyApp) RuntimeEnvironment.getApplication()).appComponent;
    private AppRun run;
    private SignOutConfirmationActivity screen;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.signIn("Gus Example", "gus@example.com");
        // The value 99 acts as a marker: the sign-out test expects it reset to 0, and the cancel
        // test expects it unchanged.
        JwkAndPrefsUtils.commitLong(graph.sessionStore.get().localPrefs, "SUBSCRIPTION_EXPIRATION_KEY", 99L);
        FavoritePhotoDao favourites = graph.settingsRepository.get();
        // One favourite row gives the sign-out test something to wait on; the favourites DAO is
        // reached through graph.settingsRepository, and the insert goes through LocalDb.io like
        // every database call here.
        io(() -> favourites.insert(new FavoritePhoto("a", "url", "thumb", "high", "user", "uid", "page", 1, 0, false, 0L, 1280)));
        screen = Robolectric.buildActivity(SignOutConfirmationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * The -1 default comes back only when the key is missing, so a removed key can be told apart
     * from one set to 0.
     */
    private long expiry() {
        return JwkAndPrefsUtils.getLongPref(graph.sessionStore.get().localPrefs, "SUBSCRIPTION_EXPIRATION_KEY", -1L);
    }

    @Test
    public void signOutEndsTheAccountsSessionOnThisDevice() {
        screen.getBinding().signOutButton.performClick();
        // Sign-out completes asynchronously, so the test idles until the favourites table is
        // empty; every later check runs only after that point.
        AppRun.idleUntil(() -> {
            try {
                return io(() -> graph.settingsRepository.get().getAll()).isEmpty();
            } catch (Exception e) {
                // A failed read is rethrown as an AssertionError, so the idle condition reports it
                // as a test failure rather than a checked exception.
                throw new AssertionError(e);
            }
        });
        assertEquals(0L, expiry());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Clearing the Firebase user is not enough: the user subject's status must also fall back
        // to ANONYMOUS.
        assertEquals(UserStatus.ANONYMOUS, graph.promoCodeRepository.get().userSubject.getValue().getStatus());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelKeepsTheUser() {
        screen.getBinding().cancelButton.performClick();
        // The screen finishing shows that the cancel click was handled; after that, both the
        // Firebase user and the expiry of 99 must still be present.
        AppRun.idleUntil(screen::isFinishing);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(99L, expiry());
    }
}
