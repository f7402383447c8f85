/*
 * Robolectric tests for the home screen built on AppRun. setUp stores preferences so the activity
 * opens past the tutorial and the existing-users offer, with the selected sources set, and
 * tearDown ends whichever activity the test built through the home controller. shuffle() builds
 * the activity, clicks the shuffle button and drains the main looper; tests then check the
 * loader's visibility, the picker intent, the photos LiveWallpaperHost keeps, and the toast or
 * snackbar. The last test overrides one preference so the existing-users offer appears.
 */
package art.splashy.splashy.features.views.main.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppRun.idleUntil;
import static testsupport.LiveWallpaperHost.keptCount;
import static testsupport.LiveWallpaperHost.lastKept;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.support.JwkAndPrefsUtils;

import art.splashy.splashy.R;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views.LiveWallpaperForExistingUsersActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;
import testsupport.LiveWallpaperHost;

/** The home screen's jobs: the shuffle button, and what its view model asks it to show. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppRun run = new AppRun();
    private ActivityController<MainActivity> home;

    /** Past the tutorial, with the offer to existing users seen and the first album as the feed's source. */
    @Before
    public void setUp() {
        JwkAndPrefsUtils.commitInt(run.prefs().localPrefs, "SHOW_TUTORIAL_STEP_KEY", 2);
        JwkAndPrefsUtils.commitBoolean(run.prefs().localPrefs, "LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY", true);
        run.prefs().setSelectedSourceIds(Arrays.asList(11));
    }

    @After
    public void tearDown() {
        // Every test has to assign home, through shuffle() or directly, before this runs.
        home.pause().stop().destroy();
    }

    private MainActivity shuffle() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();
        activity.getMainBinding().shuffleButton.performClick();
        // Idling runs the click's posted work, so the loader's state is settled when shuffle()
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean loaderGone(MainActivity activity) {
        return activity.getMainBinding().shuffleLoader.getVisibility() == View.GONE;
    }

    @Test
    public void withTheLiveWallpaperOffShuffleOpensThePickerOnIt() {
        MainActivity activity = shuffle();
        // The loader stays visible while the picker is open.
        assertFalse(loaderGone(activity));
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));

        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.getAction());
        assertEquals(new ComponentName(activity, SplashyWallpaperService.class), picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Answering OK ends the shuffle: auto updating stays off and the loader hides.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertFalse(run.prefs().isAutoUpdatingWallpapers());
        assertTrue(idleUntil(() -> loaderGone(activity)));
    }

    @Test
    public void withTheLiveWallpaperRunningShuffleShowsTheNextPhotoOnIt() throws Exception {
        // Attaches a live wallpaper engine that keeps a first photo; it is recorded before the
        // shuffle so the change can be detected.
        LiveWallpaperHost.attach(false);
        assertTrue(idleUntil(() -> keptCount() == 1));
        String first = lastKept();

        MainActivity activity = shuffle();
        // Waits until the engine keeps a photo other than the first; that photo must be the one
        // stored as the current wallpaper.
        assertTrue(idleUntil(() -> !lastKept().equals(first)));
        assertEquals(run.prefs().getCurrentWallpaper().photoIdFromSource, lastKept());
        assertEquals(activity.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        assertTrue(loaderGone(activity));
        // In this path no picker is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void withNoPhotosShuffleSaysSo() {
        run.prefs().setSelectedSourceIds(Arrays.asList(99));
        MainActivity activity = shuffle();

        assertTrue(idleUntil(() -> loaderGone(activity)));
        // Here the no-photos message comes in a snackbar, where the shortcut shows a toast.
        assertEquals(activity.getString(R.string.no_available_photos_in_feed), ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** A pending rate request shows the rate-us dialog; once resumed, the home screen offers existing users the live wallpaper. */
    @Test
    public void itShowsTheRateUsDialogAndTheLiveWallpaperOffer() {
        run.prefs().setRateUsPendingRate(true);
        // Overrides setUp so the existing-users offer counts as not seen yet.
        JwkAndPrefsUtils.commitBoolean(run.prefs().localPrefs, "LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY", false);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();

        // The rate-us dialog is checked first; the offer activity is then awaited as the next
        // started activity.
        assertTrue(idleUntil(() -> activity.getDialogFragment().isAdded()));
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveWallpaperForExistingUsersActivity.class.getName(), offer.getComponent().getClassName());
    }
}
