/*
 * Robolectric tests for the login screen, each with a fresh AppRun whose tutorial is marked done
 * and which is stopped after the test. open() passes LoginActivity.Args with the screen the user
 * came from, and signInWithGoogle sends the started intent through SignInHubActivity and returns
 * its result to the login screen. Tests then wait on the view model's LoginState and check where
 * the screen navigates, FirebaseAuth's current user, the user document in Firestore and the
 * snackbar text. Several tests sign the same account in twice, signing out in between, to exercise
 * a returning account.
 */
package art.splashy.splashy.features.views.login.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.models.helper.UserStatus;

import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import loginstate.LoginState;

import testsupport.AppRun;

/** The login screen: skip, Google sign-in through the stand-in, where it lands, the device limit and collisions. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.tutorialDone();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static ActivityController<LoginActivity> open(AnalyticsPreviousScreenType from) {
        // The args go under the key LoginActivity::args; their second field is left null in every
        // test here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("LoginActivity::args", new LoginActivity.Args(from, null));
        // setup() runs create, start and resume, so the binding's buttons exist when this returns.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /** Taps Google, runs the stand-in chooser on the intent the screen started, and hands its result back. */
    static void signInWithGoogle(LoginActivity login) {
        login.getBinding().signInWithGoogleButton.performClick();
        // The click's work is posted to the main looper; idling it makes the sign-in intent start
        // before it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Only create() is run on the hub, and its result code and data are read right after that
        // and passed back.
        ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, request.intent).create();
        ShadowActivity chooser = shadowOf(hub.get());
        // receiveResult delivers the hub's answer as the result of the login screen's original
        // request.
        shadowOf(login).receiveResult(request.intent, chooser.getResultCode(), chooser.getResultIntent());
    }

    @Test
    public void skipFromTheTutorialOpensHome() {
        LoginActivity login = open(AnalyticsPreviousScreenType.TUTORIAL).get();
        // On this screen the toolbar's confirm button acts as skip.
        login.getBinding().toolbar.getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("login_skip", last(FirebaseAnalytics.getInstance(login).events).name);
    }

    @Test
    public void googleSignInSavesTheUserAndGoesBack() {
        // The device account is what the hub signs in with; its email is expected on the Firebase
        // user.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ann@example.com", "com.google"));
        LoginActivity login = open(AnalyticsPreviousScreenType.SETTINGS).get();
        signInWithGoogle(login);
        // Waits for both the POST to the test server and the view model leaving Loading, so the
        // state is final before it is checked.
        AppRun.idleUntil(() -> run.server.requests.contains("POST /api/user") && login.getViewModel().data.getValue() != LoginState.Loading.INSTANCE);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(LoginState.LoginSuccess.INSTANCE, login.getViewModel().data.getValue());
        // Takes every activity started so far off the queue, so the last assert only sees starts
        // that happen during the delay.
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        // After success the screen waits before leaving; 1500 ms of looper time lets that pass,
        // and coming from settings it finishes without starting another screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aLoginFromTheTutorialLandsHome() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("dan@example.com", "com.google"));
        LoginActivity login = open(AnalyticsPreviousScreenType.TUTORIAL).get();
        signInWithGoogle(login);
        AppRun.idleUntil(() -> login.getViewModel().data.getValue() == LoginState.LoginSuccess.INSTANCE);
        // The same delay, but coming from the tutorial it ends in MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** A known account that is premium lands on the premium screen, with the screen it came from. */
    @Test
    public void aReturningSubscriberLandsOnBuyPremium() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("fox@example.com", "com.google"));
        LoginActivity first = open(AnalyticsPreviousScreenType.SETTINGS).get();
        signInWithGoogle(first);
        AppRun.idleUntil(() -> first.getViewModel().data.getValue() == LoginState.LoginSuccess.INSTANCE);
        // Marks the first user as a subscriber on the server, then signs out so the second login
        // is a returning premium account.
        run.subscribe(FirebaseAuth.getInstance().getCurrentUser().getUid());
        FirebaseAuth.getInstance().signOut();

        LoginActivity login = open(AnalyticsPreviousScreenType.LOCKED_SOURCES).get();
        signInWithGoogle(login);
        AppRun.idleUntil(() -> login.getViewModel().data.getValue() == LoginState.PremiumLoginSuccess.INSTANCE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent buy = shadowOf(login).getNextStartedActivity();
        assertEquals(BuyPremiumActivity.class.getName(), buy.getComponent().getClassName());
        // The premium screen receives LOCKED_SOURCES, the screen this second login came from, not
        // SETTINGS from the first.
        assertEquals(AnalyticsPreviousScreenType.LOCKED_SOURCES, ((BuyPremiumActivity.Args) buy.getParcelableExtra("BuyPremiumActivity::args")).previousScreenType);
        assertTrue(login.isFinishing());
    }

    /** Maximum devices: a known account signing in from a new device past the settings' maxDevices (3) is refused and left anonymous. */
    @Test
    public void aNewDevicePastTheLimitIsRefused() {
        // android_id names the device, so the first login registers phone-1 in the user's devices.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "phone-1");
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("bob@example.com", "com.google"));
        LoginActivity first = open(AnalyticsPreviousScreenType.SETTINGS).get();
        signInWithGoogle(first);
        AppRun.idleUntil(() -> first.getViewModel().data.getValue() == LoginState.LoginSuccess.INSTANCE);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        JsonObject user = FirestoreClient.read("users/" + uid);
        // Two more devices give the stored user three, phone-1, tablet and laptop, which meets the
        // limit of 3.
        user.getAsJsonObject("devices").add("tablet", new JsonObject());
        user.getAsJsonObject("devices").add("laptop", new JsonObject());
        FirestoreClient.write("users/" + uid, user);
        FirebaseAuth.getInstance().signOut();

        // A new android_id makes this login a fourth device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "phone-2");
        LoginActivity second = open(AnalyticsPreviousScreenType.SETTINGS).get();
        signInWithGoogle(second);
        // The refusal shows as a Failure state with the max-devices text in a snackbar.
        AppRun.idleUntil(() -> second.getViewModel().data.getValue() instanceof LoginState.Failure);
        assertEquals(second.getString(R.string.login_activity_max_devices_reached), snackbar(second));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The promo-code repository's user subject is also left anonymous, not only FirebaseAuth.
        assertEquals(UserStatus.ANONYMOUS, app().appComponent.promoCodeRepository.get().userSubject.getValue().getStatus());
        // The refused device is not written into the user's devices.
        assertFalse(FirestoreClient.read("users/" + uid).getAsJsonObject("devices").has("phone-2"));
        assertFalse(second.isFinishing());
    }

    /** A second provider with a known email collides: the screen says so and signs in with the account's own provider. */
    @Test
    public void appleWithAGoogleAccountsEmailTurnsToGoogle() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("cy@example.com", "com.google"));
        LoginActivity first = open(AnalyticsPreviousScreenType.SETTINGS).get();
        signInWithGoogle(first);
        AppRun.idleUntil(() -> first.getViewModel().data.getValue() == LoginState.LoginSuccess.INSTANCE);
        FirebaseAuth.getInstance().signOut();

        // The same email under the apple.com account type.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("cy@example.com", "apple.com"));
        LoginActivity login = open(AnalyticsPreviousScreenType.SETTINGS).get();
        login.getBinding().signInWithAppleButton.performClick();
        AppRun.idleUntil(() -> snackbar(login) != null);
        assertEquals(login.getString(R.string.login_activity_email_exists_error), snackbar(login));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // After the error the screen starts the Google sign-in hub, the provider the account was
        // created with.
        assertEquals(SignInHubActivity.class.getName(), shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Leaving Google's chooser (here: no Google account on the device) shows the generic error and signs nobody in. */
    @Test
    public void aCancelledGoogleSignInLeavesTheUserAnonymous() {
        LoginActivity login = open(AnalyticsPreviousScreenType.SETTINGS).get();
        signInWithGoogle(login);
        AppRun.idleUntil(() -> snackbar(login) != null);
        assertEquals(login.getString(R.string.generic_error_text), snackbar(login));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Nothing is posted to the user endpoint when the chooser returns without a user.
        assertFalse(run.server.requests.contains("POST /api/user"));
    }

    static SplashyApp app() {
        return (SplashyApp) RuntimeEnvironment.getApplication();
    }

    static String snackbar(Activity activity) {
        // Looks up the Material snackbar's text view; it is null while no snackbar is shown, which
        // is what callers poll on.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static <T> T last(java.util.List<T> list) {
        // Throws on an empty list; callers use it only right after an event is expected.
        return list.get(list.size() - 1);
    }
}
