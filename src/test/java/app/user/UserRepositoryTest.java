/*
 * Runs UserRepository against an ApiServer started for each test and the Firestore instance: a
 * user is created through BillingApi or written straight to users/{uid}, then fetchUser reads it
 * back, settles its premium status and publishes it on userSubject and the bus. Each test gets a
 * new server, bus and repository from setUp, and the server is stopped afterwards. The premium
 * tests tell their cases apart by whether the server recorded a payment validation request: none
 * for a lifetime plan, and one for a premium flag with or without a payment. A failed read leaves
 * an anonymous user in place.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.firestore.FirestoreHolder;
import app.network.BillingApi;
import app.network.Services;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.settings2.AnonymousUserCreator;
import app.wallpaper3.UserHolder;

import art.splashy.splashy.data.billing.models.api.requests.CreateAndroidPaymentBody;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import testsupport.AndroidKeyStoreStandIn;

/** The user job: users/{uid} created through the app's API and read back by UserRepository, with its premium rules. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    /**
     * Tests read its requests list to learn whether a POST to the payment validation path was
     * made.
     */
    private ApiServer server;
    private BillingApi billingApi;
    /**
     * Passed to the repository; the published user is read back from it.
     */
    private SubjectRegistry bus;
    private UserRepository repository;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        billingApi = Services.create(server, BillingApi.class);
        // FirebaseApp has to be initialized before FirebaseFirestore.getInstance() is called two
        // lines down.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        bus = new SubjectRegistry();
        repository = new UserRepository(bus, new FirestoreHolder(FirebaseFirestore.getInstance()), billingApi);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Subscribes, runs queued main-looper work, then waits up to five seconds; the observer comes
     * back finished or not, so each caller asserts completion or error itself.
     */
    private TestObserver<SplashyUser> fetch(String uid) throws InterruptedException {
        TestObserver<SplashyUser> observer = repository.fetchUser(uid).test();
        shadowOf(Looper.getMainLooper()).idle();
        observer.await(5, TimeUnit.SECONDS);
        return observer;
    }

    /**
     * Creates the account through the API and blocks until the call returns; it registers
     * device-1, the first of the two devices the first test expects.
     */
    private void createUser(String uid) {
        billingApi.createUser(new CreateUserBody(uid, "google", "Ann", "ann@example.org", null, "device-1", "Pixel", "35", "android")).blockingGet();
    }

    /**
     * Writes the document directly to Firestore without the API; a null planType leaves out the
     * payment map, which is how a premium flag with no recorded payment is built.
     */
    private static void writeUser(String uid, boolean premium, String planType) {
        Map<String, Object> user = new HashMap<>();
        user.put("isPremium", premium);
        if (planType != null) {
            Map<String, Object> payment = new HashMap<>();
            payment.put("planType", planType);
            user.put("payment", payment);
        }
        FirebaseFirestore.getInstance().document("users/" + uid).set(user);
    }

    @Test
    public void aCreatedUserIsReadBackAndPublished() throws Exception {
        createUser("uid-created");
        // Adds a second device after creation, so the read-back user lists two.
        repository.createUserDevice("uid-created", "device-2", "Pixel 9", "35").blockingGet();

        SplashyUser user = fetch("uid-created").assertComplete().values().get(0);

        assertEquals("uid-created", user.getUuid());
        assertEquals("ann@example.org", user.getEmail());
        assertEquals(UserStatus.LOGGED_IN, user.getStatus());
        assertFalse(user.isPremium());
        assertEquals(2, user.getDevices().size());
        // The repository holds the very instance it emitted, not an equal copy.
        assertSame(user, repository.userSubject.getValue());
        TestObserver<UserHolder> posted = androidx.activity.i_2.g(bus).test();
        assertSame(user, posted.values().get(0).user);
    }

    @Test
    public void aUserThatCannotBeReadFallsBackToAnonymous() throws Exception {
        // No user exists for this uid, so fetchUser errors; the repository still swaps in an
        // anonymous, non-premium user.
        fetch("uid-missing").assertError(Throwable.class);

        assertEquals(UserStatus.ANONYMOUS, repository.userSubject.getValue().getStatus());
        assertFalse(repository.userSubject.getValue().isPremium());
    }

    @Test
    public void premiumWithoutARecordedPaymentIsRevalidatedAway() throws Exception {
        writeUser("uid-unpaid", true, null);

        SplashyUser user = fetch("uid-unpaid").assertComplete().values().get(0);

        // The fetch still completes, but validation takes premium away and leaves the user
        // LOGGED_IN.
        assertFalse(user.isPremium());
        assertEquals(UserStatus.LOGGED_IN, user.getStatus());
        assertTrue(server.requests.contains("POST /api/payments/validate"));
    }

    @Test
    public void premiumWithARecordedPaymentStaysPremium() throws Exception {
        createUser("uid-paid");
        // The server accepts a payment only when its token equals the one recorded on the next
        // line.
        server.paymentVerifier = "purchase-token"::equals;
        billingApi.createAndroidPayment(new CreateAndroidPaymentBody("uid-paid", "android_monthly", "purchase-token")).blockingGet();

        SplashyUser user = fetch("uid-paid").assertComplete().values().get(0);

        assertTrue(user.isPremium());
        assertEquals(UserStatus.PREMIUM, user.getStatus());
        assertTrue(server.requests.contains("POST /api/payments/validate"));
    }

    @Test
    public void lifetimePremiumIsNotRevalidated() throws Exception {
        // A lifetime plan keeps PREMIUM, and no validation request reaches the server.
        writeUser("uid-lifetime", true, "lifetime");

        SplashyUser user = fetch("uid-lifetime").assertComplete().values().get(0);

        assertEquals(UserStatus.PREMIUM, user.getStatus());
        assertFalse(server.requests.contains("POST /api/payments/validate"));
    }

    @Test
    public void signingOutLeavesAnAnonymousUserInPlaceOfTheSignedInOne() throws Exception {
        createUser("uid-out");
        // Loads the user first so sign-out has a signed-in user to replace.
        fetch("uid-out");
        FirebaseAuth.getInstance().signInWithCredential(new AuthCredential("google.com", "token-out") {
        });
        // The key store install comes before EncryptedPrefsStore is built, as in the other tests.
        AndroidKeyStoreStandIn.install();
        EncryptedPrefsStore prefs = new EncryptedPrefsStore(RuntimeEnvironment.getApplication(), new Gson());
        FirebaseSettingsRepository settings = new FirebaseSettingsRepository(new Gson(), prefs, FirebaseRemoteConfig.getInstance());

        // Signs out of Firebase and puts an anonymous user on both userSubject and the bus, as the
        // asserts below check.
        new AnonymousUserCreator(RuntimeEnvironment.getApplication(), repository, settings).signOutToAnonymous();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(UserStatus.ANONYMOUS, repository.userSubject.getValue().getStatus());
        assertEquals(UserStatus.ANONYMOUS, androidx.activity.i_2.g(bus).test().values().get(0).user.getStatus());
    }
}
