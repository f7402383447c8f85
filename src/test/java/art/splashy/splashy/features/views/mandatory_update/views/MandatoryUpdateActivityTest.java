/*
 * Checks that the forced-update screen's button starts nothing while no activity can handle the
 * store page's view intent, and starts exactly that intent once the package manager resolves it.
 * The test clicks and drains the main looper before checking what was started. It then registers a
 * resolver for the page and repeats the same steps.
 */
package art.splashy.splashy.features.views.mandatory_update.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/** The forced update: its button opens the app's store page, when something can show it. */
@RunWith(RobolectricTestRunner.class)
public class MandatoryUpdateActivityTest {
    /**
     * Sets up the app environment each test runs in and undoes it afterwards.
     */
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void updateOpensTheStorePage() {
        MandatoryUpdateActivity screen = Robolectric.buildActivity(MandatoryUpdateActivity.class).setup().get();
        screen.getBinding().updateButton.performClick();
        // Drains queued main-thread work, so any start the click posted has already happened when
        // the next line checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing on the device resolves the page yet, so the click must start no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        String page = "https://play.google.com/store/apps/details?id=art.splashy.splashy";
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Page";
        // The second click can only open the page if this registration has the same action and
        // data as the intent the screen queries.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), store);
        screen.getBinding().updateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity also removes the intent from the queue, so it can be read only
        // once here.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(page, opened.getDataString());
    }
}
