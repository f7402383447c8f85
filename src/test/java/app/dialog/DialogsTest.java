/*
 * Drives three dialogs on real activities and checks what they leave behind. For the rate-us
 * dialog it checks preference flags. For the premium prompt it checks the activity started and the
 * analytics event recorded. For the sign-out dialog it checks the sign-out, the cleared expiry,
 * the login start and the finished host. Every test assigns host, which tearDown pauses, stops and
 * destroys before stopping the app run. startedAfter drains earlier started intents, performs the
 * click and returns the next started intent.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;

import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppRun;

/** The small dialogs: rate us, promote premium, and signing out to use another account. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * The session store from the app graph. The assertions read its prefs, preferences and
     * localPrefs stores directly by key.
     */
    private EncryptedPrefsStore prefs;
    private AppRun run;
    private ActivityController<? extends androidx.fragment.app.FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        // Made in setUp rather than as a rule, so tearDown can stop it only after the host is
        // destroyed.
        run = new AppRun();
        run.tutorialDone();
        prefs = ((SplashyApp) RuntimeEnvironment.getApplication()).appComponent.sessionStore.get();
    }

    @After
    public void tearDown() {
        // Would throw if a test left host unset; every test here sets it through rateUs, promote
        // or directly.
        host.pause().stop().destroy();
        run.stop();
    }

    /** A rate-us dialog left unanswered shows again at the next start (pending flag); the home screen owns it. */
    private RateUsDialogFragment rateUs() {
        prefs.setRateUsPendingRate(true);
        host = Robolectric.buildActivity(MainActivity.class).setup();
        RateUsDialogFragment dialog = ((MainActivity) host.get()).getDialogFragment();
        // Waits until the dialog is resumed, so its binding exists before a test clicks.
        AppRun.idleUntil(dialog::isResumed);
        return dialog;
    }

    @Test
    public void closingRateUsPostponesIt() {
        // Taken before the dialog is shown, so the stored last-shown time can be checked as no
        // earlier than this.
        long before = System.currentTimeMillis();
        RateUsDialogFragment dialog = rateUs();
        ((View) dialog.binding.duckImageView).performClick();
        AppRun.idleUntil(() -> !dialog.isAdded());
        // Closing clears the pending flag, stamps the last-shown time and leaves already-rated
        // false, so the dialog is postponed rather than retired.
        assertFalse(JwkAndPrefsUtils.getBooleanPref(prefs.prefs, "RATE_US_PENDING_RATE", true));
        assertTrue(JwkAndPrefsUtils.getLongPref(prefs.preferences, "RATE_US_LAST_SHOWN", -1L) >= before);
        assertFalse(JwkAndPrefsUtils.getBooleanPref(prefs.preferences, "RATE_US_ALREADY_RATED", false));
    }

    @Test
    public void ratingEndsTheAsking() {
        RateUsDialogFragment dialog = rateUs();
        // Proves the precondition: with a default of false, only a stored true passes.
        assertTrue(JwkAndPrefsUtils.getBooleanPref(prefs.prefs, "RATE_US_PENDING_RATE", false));
        ((View) dialog.binding.button).performClick();
        AppRun.idleUntil(() -> !dialog.isAdded());
        assertFalse(JwkAndPrefsUtils.getBooleanPref(prefs.prefs, "RATE_US_PENDING_RATE", true));
        assertTrue(JwkAndPrefsUtils.getBooleanPref(prefs.preferences, "RATE_US_ALREADY_RATED", false));
    }

    private PromotePremiumDialogFragment promote() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        PromotePremiumDialogFragment dialog = new PromotePremiumDialogFragment();
        dialog.show(host.get().getSupportFragmentManager(), "PromoteBuyPremiumDialogTag");
        AppRun.idleUntil(dialog::isResumed);
        return dialog;
    }

    private Intent startedAfter(Runnable click) {
        // The empty body is intended: the loop only drains intents started before the click, so
        // the intent returned afterwards belongs to the click.
        while (shadowOf(host.get()).getNextStartedActivity() != null) {
        }
        click.run();
        AppRun.idleUntil(() -> true);
        // Null when the click started nothing, which closingPromotePremiumOpensNothing relies on.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void promotePremiumSendsASignedOutUserToLogin() {
        PromotePremiumDialogFragment dialog = promote();
        // With no user signed in, the content click opens LoginActivity and passes PROMOTE_PREMIUM
        // as the previous screen.
        Intent login = startedAfter(((View) dialog.binding.contentView)::performClick);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(AnalyticsPreviousScreenType.PROMOTE_PREMIUM, ((LoginActivity.Args) login.getParcelableExtra("LoginActivity::args")).previousScreenType);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void promotePremiumSendsASignedInUserToBuyPremium() {
        // Same click as the signed-out test; after signIn the destination is BuyPremiumActivity
        // instead.
        run.signIn("Hal Example", "hal@example.com");
        PromotePremiumDialogFragment dialog = promote();
        Intent buy = startedAfter(((View) dialog.binding.contentView)::performClick);
        assertEquals(BuyPremiumActivity.class.getName(), buy.getComponent().getClassName());
    }

    @Test
    public void closingPromotePremiumOpensNothing() {
        PromotePremiumDialogFragment dialog = promote();
        assertNull(startedAfter(((View) dialog.binding.cardImageView)::performClick));
        assertFalse(dialog.isAdded());
        // This FirebaseAnalytics exposes its recorded events, and the last one must be the cancel.
        java.util.List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(host.get()).events;
        assertEquals("promote_dialog_cancel", events.get(events.size() - 1).name);
    }

    /** Bought with another account: the dialog on the premium screen signs this one out and opens the login. */
    @Test
    public void signOutDialogSignsOutToLogIn() {
        run.signIn("Ivy Example", "ivy@example.com");
        // A non-zero expiry is stored first, so the later 0L proves the dialog reset it.
        JwkAndPrefsUtils.commitLong(prefs.localPrefs, "SUBSCRIPTION_EXPIRATION_KEY", 99L);
        // The premium screen is opened with its own arguments, so it can host the dialog and later
        // be checked for finishing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyPremiumActivity.class)
                .putExtra("BuyPremiumActivity::args", new BuyPremiumActivity.Args(AnalyticsPreviousScreenType.SETTINGS, null));
        host = Robolectric.buildActivity(BuyPremiumActivity.class, intent).setup();
        SignOutDialogFragment dialog = new SignOutDialogFragment();
        Bundle args = new Bundle();
        // The message, the previous screen to pass on to login, and a background image of 0 are
        // set under the dialog's keys.
        args.putString("DIALOG_MESSAGE_ARGUMENT", "This purchase belongs to another account.");
        args.putSerializable("LOGIN_ACTIVITY_PREVIOUS_SCREEN_KEY", AnalyticsPreviousScreenType.SETTINGS);
        args.putInt("BACKGROUND_IMAGE_KEY", 0);
        dialog.setArguments(args);
        dialog.show(host.get().getSupportFragmentManager(), null);
        AppRun.idleUntil(dialog::isResumed);
        // The AlertDialog's positive button confirms the sign-out.
        Intent login = startedAfter(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)::performClick);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login arguments carry SETTINGS with a null second field.
        assertEquals(new LoginActivity.Args(AnalyticsPreviousScreenType.SETTINGS, null), login.getParcelableExtra("LoginActivity::args"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(0L, JwkAndPrefsUtils.getLongPref(prefs.localPrefs, "SUBSCRIPTION_EXPIRATION_KEY", -1L));
        // The host premium screen is finishing once login has started.
        assertTrue(host.get().isFinishing());
    }
}
