/*
 * Checks how WelcomeScreenActivity routes according to the stored SHOW_TUTORIAL_STEP_KEY value.
 * With nothing stored, the start button stores step 1 and opens ZalvoroWallpapersActivity. With
 * step 2 stored, building the screen alone opens LoginActivity, marked as coming from the
 * tutorial. Both of these routes finish the welcome screen, while back sends the user home and
 * leaves it open.
 */
package art.splashy.splashy.features.views.welcome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.support.JwkAndPrefsUtils;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/** The welcome screen leads into the tutorial and, opened again, on from the step the tutorial reached. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void startStoresTheFirstStepAndOpensTheTutorial() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // Before the click, the freshly built screen must still be open, so the finish checked at
        // the end is caused by the start button.
        assertTrue(!welcome.isFinishing());
        welcome.findViewById(R.id.startButton).performClick();
        // The click's work is posted to the main thread; idling the looper runs it before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // A default of 0 keeps a missing key from passing as step 1.
        assertEquals(1, JwkAndPrefsUtils.getIntPref(run.prefs().localPrefs, "SHOW_TUTORIAL_STEP_KEY", 0));
        assertEquals(ZalvoroWallpapersActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** Step 2 is stored once the tutorial is done: the welcome screen goes straight on to login. */
    @Test
    public void afterTheTutorialItGoesStraightOnToLogin() {
        // Step 2 is stored before the activity is built, because the routing happens during setup
        // without any click.
        JwkAndPrefsUtils.commitInt(run.prefs().localPrefs, "SHOW_TUTORIAL_STEP_KEY", 2);
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();

        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The Args under the LoginActivity::args extra must name TUTORIAL as the previous screen,
        // the same as when the tutorial itself finishes.
        assertEquals(AnalyticsPreviousScreenType.TUTORIAL, ((LoginActivity.Args) login.getParcelableExtra("LoginActivity::args")).previousScreenType);
        assertTrue(welcome.isFinishing());
    }

    /** Back leaves for the home screen and keeps the welcome screen in its task. */
    @Test
    public void backLeavesForTheHomeScreenAndKeepsTheWelcomeScreen() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        welcome.onBackPressed();

        // Back starts a HOME-category intent instead of finishing, so the welcome screen stays in
        // its task for when the app is reopened.
        assertTrue(shadowOf(welcome).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(welcome.isFinishing());
    }
}
