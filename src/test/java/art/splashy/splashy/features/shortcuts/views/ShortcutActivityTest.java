/*
 * Robolectric tests for the launcher shortcut activity, each built through AppRun with a selected
 * source list stored in preferences before the activity is created. The shortcut's work finishes
 * after creation, so every test polls with idleUntil before checking the started intent, the toast
 * or the finishing state. One test follows the live wallpaper being off: it checks the picker
 * intent and the analytics event logged when the picker answers. Another pushes true into
 * WallpaperFlags.enabledSubject and listens on the app's rx bus instead, and the last checks a
 * feed with nothing to show.
 */
package art.splashy.splashy.features.shortcuts.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppRun.idleUntil;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;

import app.wallpaper.state.WallpaperFlags;
import app.wallpaper3.WallpaperChangedEvent;

import art.splashy.splashy.R;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

/** The launcher shortcut: the feed's next photo goes on the live wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void itOpensThePickerOnTheLiveWallpaperWithTheNextPhotoAndClosesOnTheAnswer() {
        // Stored before the activity is built, so the sources are in place when the shortcut
        // starts its work.
        run.prefs().setSelectedSourceIds(Arrays.asList(11));
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        // The picker starts after setup returns, so this only peeks until it appears;
        // getNextStartedActivityForResult below then takes it off the queue.
        assertTrue(idleUntil(() -> shadowOf(shortcut).peekNextStartedActivityForResult() != null));

        IntentForResult picker = shadowOf(shortcut).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.getAction());
        assertEquals(new ComponentName(shortcut, SplashyWallpaperService.class), picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The next photo is already saved as the current wallpaper while the picker is still open,
        // before any answer arrives.
        assertNotNull(run.prefs().getCurrentWallpaper());
        // Handing RESULT_OK back plays the user accepting the picker; both finishing and the
        // success event follow from this answer.
        shadowOf(shortcut).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertTrue(shortcut.isFinishing());
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(shortcut).events;
        // Only the newest event is checked, so events logged earlier during startup do not affect
        // the test.
        FirebaseAnalytics.Event started = events.get(events.size() - 1);
        assertEquals("live_wallpaper_start_success", started.name);
        assertEquals("shortcut", started.params.getString("previousScreen"));
    }

    /** With the live wallpaper running it shows the photo itself: the shortcut only hands it on and closes. */
    @Test
    public void aRunningLiveWallpaperTakesThePhotoAndTheShortcutCloses() {
        run.prefs().setSelectedSourceIds(Arrays.asList(11));
        // Pushing true before the activity exists makes the shortcut take the running-wallpaper
        // path instead of opening the picker.
        WallpaperFlags.enabledSubject.onNext(Boolean.TRUE);
        // Subscribed before the activity is built so the event it posts is not missed;
        // values().get(0) is that first event.
        TestObserver<WallpaperChangedEvent> homeScreen = run.app().appComponent.rxBus.get().observeValue(WallpaperChangedEvent.class).test();
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class).setup().get();

        assertTrue(idleUntil(shortcut::isFinishing));
        assertEquals(run.prefs().getCurrentWallpaper().photoIdFromSource, homeScreen.values().get(0).photo.photoIdFromSource);
        // In this path nothing is started for a result.
        assertNull(shadowOf(shortcut).getNextStartedActivityForResult());
    }

    @Test
    public void withNoPhotosItSaysSo() {
        run.prefs().setSelectedSourceIds(Arrays.asList(99));
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class).setup().get();

        // The toast is shown asynchronously, so the test waits for it instead of reading null too
        // early.
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(shortcut.getString(R.string.no_available_photos_in_feed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shortcut).getNextStartedActivityForResult());
    }
}
