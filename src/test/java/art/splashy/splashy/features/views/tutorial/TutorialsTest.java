/*
 * Drives the two live-wallpaper tutorial screens under Robolectric and checks what each button
 * does to the auto-updating-wallpaper setting and to navigation. tap clicks a button and then
 * drains the main looper. picker asserts that the next activity started for a result is the system
 * live wallpaper chooser aimed at SplashyWallpaperService. The test then plays the user's choice
 * back with receiveResult. On the first-run screen, both exits end in assertDoneAndOnToLogin; the
 * existing-users offer only finishes itself.
 */
package art.splashy.splashy.features.views.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.support.JwkAndPrefsUtils;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views.LiveWallpaperForExistingUsersActivity;
import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppRun;
import testsupport.Screens;

/** The live wallpaper tutorials: the first-run one (Zalvoro wallpapers) and the offer to existing users. */
@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {
    /**
     * As a JUnit rule, AppRun is applied around every test here, and run.prefs() supplies the
     * preferences the assertions read.
     */
    @Rule
    public final AppRun run = new AppRun();

    /** A tap: the screens hear their buttons on the main thread. */
    private static void tap(View button) {
        button.performClick();
        // Without draining the main looper, any work the click posts to it would not have run by
        // the time the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's live wallpaper picker, opened on this app's live wallpaper. */
    private static IntentForResult picker(Activity screen) {
        // getNextStartedActivityForResult consumes the recorded start, so each call to picker must
        // follow its own new launch.
        IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.getAction());
        assertEquals(new ComponentName(screen, SplashyWallpaperService.class),
                picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        return picker;
    }

    /** The tutorial is stored as done (step 2) and the login screen opens in its place, told it comes from the tutorial. */
    private void assertDoneAndOnToLogin(ZalvoroWallpapersActivity tutorial) {
        // With a default of 0, a missing key fails the check instead of passing by accident.
        assertEquals(2, JwkAndPrefsUtils.getIntPref(run.prefs().localPrefs, "SHOW_TUTORIAL_STEP_KEY", 0));
        Intent login = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen's Args, stored under the LoginActivity::args extra, must carry TUTORIAL
        // as the previous screen.
        assertEquals(AnalyticsPreviousScreenType.TUTORIAL, ((LoginActivity.Args) login.getParcelableExtra("LoginActivity::args")).previousScreenType);
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void noThanksLeavesTheLiveWallpaperOffAndGoesOnToLogin() {
        ZalvoroWallpapersActivity tutorial = Robolectric.buildActivity(ZalvoroWallpapersActivity.class).setup().get();
        tap(tutorial.getBinding().leftButton);

        assertFalse(run.prefs().isAutoUpdatingWallpapers());
        assertDoneAndOnToLogin(tutorial);
    }

    @Test
    public void enableOpensThePickerAndTheChosenLiveWallpaperGoesOnToLogin() {
        ZalvoroWallpapersActivity tutorial = Robolectric.buildActivity(ZalvoroWallpapersActivity.class).setup().get();
        // Opening the picker alone must not turn the setting on; only a RESULT_OK coming back does
        // that.
        tap(tutorial.getBinding().rightButton);
        IntentForResult picker = picker(tutorial);
        assertFalse(run.prefs().isAutoUpdatingWallpapers());

        // Plays the picker's success back to the screen, which must then set the flag and go on to
        // login.
        shadowOf(tutorial).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertTrue(run.prefs().isAutoUpdatingWallpapers());
        assertDoneAndOnToLogin(tutorial);
    }

    @Test
    public void theExistingUsersOfferClosesOnDismissOrOnceTheLiveWallpaperIsChosen() {
        LiveWallpaperForExistingUsersActivity dismissed = Robolectric.buildActivity(LiveWallpaperForExistingUsersActivity.class).setup().get();
        // The secondary button closes the offer at once and leaves the setting untouched.
        tap(dismissed.getBinding().secondaryButton);
        assertTrue(dismissed.isFinishing());
        assertFalse(run.prefs().isAutoUpdatingWallpapers());

        LiveWallpaperForExistingUsersActivity offer = Robolectric.buildActivity(LiveWallpaperForExistingUsersActivity.class).setup().get();
        tap(offer.getBinding().actionButton);
        IntentForResult cancelled = picker(offer);
        shadowOf(offer).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        // One second of main-looper time shows that a cancelled picker never schedules a close, so
        // the offer stays open for another try.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(offer.isFinishing());
        assertFalse(run.prefs().isAutoUpdatingWallpapers());

        tap(offer.getBinding().actionButton);
        // picker(offer) here reads the second launch, because the first one was consumed above.
        shadowOf(offer).receiveResult(picker(offer).intent, Activity.RESULT_OK, null);
        assertTrue(run.prefs().isAutoUpdatingWallpapers());
        assertFalse(offer.isFinishing());
        // Once a wallpaper is chosen, the flag is set immediately but the close is delayed: the
        // screen is still open right after the result, and 300 ms of main-looper time lets the
        // close happen.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(offer.isFinishing());
    }

    /** A device with no live wallpaper picker: enable says it failed and the offer stays. */
    @Test
    public void withNoLiveWallpaperPickerEnableSaysItFailed() {
        // checkActivities(true) makes Robolectric fail a start whose intent no activity resolves,
        // as on a device without a live wallpaper picker.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LiveWallpaperForExistingUsersActivity offer = Robolectric.buildActivity(LiveWallpaperForExistingUsersActivity.class).setup().get();
        tap(offer.getBinding().actionButton);

        // The screen must handle the failed start by showing the generic error text instead of
        // crashing or closing.
        assertTrue(Screens.shows(offer, offer.getString(R.string.generic_error_text)));
        assertFalse(offer.isFinishing());
        assertFalse(run.prefs().isAutoUpdatingWallpapers());
    }
}
