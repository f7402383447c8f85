/*
 * Drives SplashyWallpaperService's engine through LiveWallpaperHost inside the AppRun application,
 * with album 11 as the only source. Attaching a non-preview engine makes it take the next feed
 * photo, draw it, post a WallpaperChangedEvent and keep the photo; a preview only draws. Bus
 * events move it to another photo or redraw with another blur, screen broadcasts switch between
 * the lock and home bitmaps, and FirstSetChecker decides on each timer tick whether the interval
 * has passed. The engine's choice is read back from the preferences through getCurrentWallpaper,
 * and tests poll with idleUntil until the expected state appears.
 */
package art.splashy.splashy.features.device.live_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppRun.idleUntil;
import static testsupport.LiveWallpaperHost.attach;
import static testsupport.LiveWallpaperHost.drawn;
import static testsupport.LiveWallpaperHost.keptCount;
import static testsupport.LiveWallpaperHost.lastKept;
import static testsupport.LocalDb.io;

import android.content.Intent;
import android.graphics.Bitmap;

import app.images.OptionalPhoto;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.wallpaper.state.FirstSetChecker;
import app.wallpaper.state.WallpaperFlags;
import app.wallpaper3.BlurIntensityEvent;
import app.wallpaper3.CurrentPhotoEvent;
import app.wallpaper3.WallpaperChangedEvent;


import io.reactivex.observers.TestObserver;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TouchFlag;
import testsupport.AppRun;
import testsupport.LiveWallpaperHost;

/** The live wallpaper: the system attaches the service's engine, which draws the feed's photos and keeps them. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    @Rule
    public final AppRun run = new AppRun();
    private EncryptedPrefsStore prefs;

    @Before
    public void setUp() {
        // Preferences of the AppRun app, where the engine stores the photo it shows.
        prefs = run.prefs();
        prefs.setSelectedSourceIds(Arrays.asList(11));
    }

    @Test
    public void theEngineShowsTheNextFeedPhotoBlurredOnTheHomeScreenAndKeepsIt() throws Exception {
        // A home blur of 3 makes the home and lock bitmaps differ; at 0, as in the bus test, they
        // end up equal.
        prefs.localPrefs.edit().putInt("BLUR_RADIUS_HOME_SCREEN", 3).commit();
        // Subscribed before attach so the first change event is not missed.
        TestObserver<WallpaperChangedEvent> homeScreen = run.app().appComponent.rxBus.get().observeValue(WallpaperChangedEvent.class).test();

        SplashyWallpaperService.WallpaperEngine engine = attach(false);

        assertTrue(idleUntil(() -> homeScreen.valueCount() > 0));
        // The engine's service holds the same bus as the app graph, so events posted on it reach
        // the engine.
        assertSame(run.app().appComponent.rxBus.get(), engine.getService().rxBus);
        FeedPhoto shown = prefs.getCurrentWallpaper();
        assertEquals(shown.photoIdFromSource, homeScreen.values().get(0).photo.photoIdFromSource);
        // The shown photo is kept exactly once.
        assertTrue(idleUntil(() -> keptCount() == 1));
        assertEquals(shown.photoIdFromSource, lastKept());
        assertFalse(drawn(engine).isEmpty());
        assertFalse(engine.homeScreenBitmap.sameAs(engine.lockScreenBitmap));
        // TRUE while a non-preview engine is attached, FALSE once all engines are detached.
        assertEquals(Boolean.TRUE, WallpaperFlags.enabledSubject.getValue());
        // There is still one change event after all the waiting above.
        homeScreen.assertValueCount(1);

        LiveWallpaperHost.detachAll();
        assertEquals(Boolean.FALSE, WallpaperFlags.enabledSubject.getValue());
    }

    @Test
    public void onTheBusTheEngineMovesToTheNextPhotoOrRedrawsItWithAnotherBlur() throws Exception {
        prefs.localPrefs.edit().putInt("BLUR_RADIUS_HOME_SCREEN", 3).commit();
        SubjectRegistry bus = run.app().appComponent.rxBus.get();
        TestObserver<WallpaperChangedEvent> homeScreen = bus.observeValue(WallpaperChangedEvent.class).test();
        SplashyWallpaperService.WallpaperEngine engine = attach(false);
        assertTrue(idleUntil(() -> homeScreen.valueCount() == 1));
        String first = prefs.getCurrentWallpaper().photoIdFromSource;

        // CurrentPhotoEvent moves to a different photo and posts a second change event with its
        // id.
        bus.postValue(new CurrentPhotoEvent(), CurrentPhotoEvent.class);
        assertTrue(idleUntil(() -> homeScreen.valueCount() == 2));
        String next = prefs.getCurrentWallpaper().photoIdFromSource;
        assertNotEquals(first, next);
        assertEquals(next, homeScreen.values().get(1).photo.photoIdFromSource);

        // Blur 0 redraws the same photo, so the home and lock bitmaps become equal and the stored
        // wallpaper does not change.
        bus.postValue(new BlurIntensityEvent(0), BlurIntensityEvent.class);
        assertTrue(idleUntil(() -> engine.homeScreenBitmap.sameAs(engine.lockScreenBitmap)));
        assertEquals(next, prefs.getCurrentWallpaper().photoIdFromSource);
    }

    /**
     * The name goes into the bitmap's shadow description, so it appears in the drawn text whenever
     * this bitmap is drawn.
     */
    private static Bitmap marked(String name) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(bitmap).appendDescription(name);
        return bitmap;
    }

    /** What a redraw adds to the surface. */
    private static String redraw(SplashyWallpaperService.WallpaperEngine engine, Runnable cause) {
        // Relies on the drawn text growing, so whatever follows its earlier length is this
        // redraw's part.
        String before = drawn(engine);
        cause.run();
        idleUntil(() -> true);
        return drawn(engine).substring(before.length());
    }

    /** The locked screen shows the photo unblurred, the home screen blurred as set; nothing shows while either is missing. */
    @Test
    public void theLockScreenGetsTheUnblurredBitmapAndNothingIsDrawnWithoutBoth() throws Exception {
        prefs.localPrefs.edit().putInt("BLUR_RADIUS_HOME_SCREEN", 3).commit();
        SplashyWallpaperService.WallpaperEngine engine = attach(false);
        // Drawn once when the photo is in, twice more with its high resolution copy.
        assertTrue(idleUntil(() -> drawn(engine).split("taken from").length == 4));
        // Named bitmaps replace the engine's own, so the drawn text shows which one a redraw used.
        engine.homeScreenBitmap = marked("home");
        engine.lockScreenBitmap = marked("lock");

        // Screen off draws the lock bitmap; user present draws the home one.
        assertTrue(redraw(engine, () -> run.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF))).contains("lock"));
        assertTrue(redraw(engine, () -> run.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT))).contains("home"));
        engine.homeScreenBitmap = null;
        // With the home bitmap gone, drawFrame adds nothing even though the lock bitmap is still
        // set.
        assertEquals("", redraw(engine, engine::drawFrame));
    }

    /** A preview shows the photo, but it is no wallpaper yet: nothing is kept or told, and the live wallpaper does not count as running. */
    @Test
    public void aPreviewShowsThePhotoButKeepsNothing() throws Exception {
        TestObserver<WallpaperChangedEvent> homeScreen = run.app().appComponent.rxBus.get().observeValue(WallpaperChangedEvent.class).test();
        // Passing true attaches the engine as a preview.
        SplashyWallpaperService.WallpaperEngine engine = attach(true);

        assertTrue(idleUntil(() -> !drawn(engine).isEmpty()));
        homeScreen.assertNoValues();
        assertEquals(0, keptCount());
        assertEquals(Boolean.FALSE, WallpaperFlags.enabledSubject.getValue());
    }

    private static TouchFlag flag(boolean touched) {
        TouchFlag flag = new TouchFlag();
        flag.touched = touched;
        return flag;
    }

    private static FeedPhoto tick(FirstSetChecker checker) throws Exception {
        // Runs one tick at 0L inside LocalDb.io; the photo is null when the tick makes no change.
        return (FeedPhoto) ((OptionalPhoto) io(() -> checker.apply(0L))).feedPhoto;
    }

    /**
     * The timer's tick changes the photo when the interval has passed since the last change, or no change is recorded;
     * a skipped tick makes the next due one change; the first tick shows the stored wallpaper when asked to.
     */
    @Test
    public void aTickChangesThePhotoOnlyWhenTheIntervalHasPassed() throws Exception {
        SplashyWallpaperService service = Robolectric.setupService(SplashyWallpaperService.class);
        SplashyWallpaperService.WallpaperEngine engine = (SplashyWallpaperService.WallpaperEngine) service.onCreateEngine();
        // An interval of 30, in minutes, as the 29 and 31 minute timestamps below show.
        prefs.localPrefs.edit().putInt("WALLPAPER_TIME_INTERVAL_KEY", 30).commit();
        TouchFlag firstSet = flag(false);
        TouchFlag showStored = flag(false);
        // The first flag stays false; firstSet and showStored are turned on at the end.
        FirstSetChecker checker = new FirstSetChecker(engine, flag(false), firstSet, showStored, service);

        // The first tick gives nothing, and the second changes the photo and saves it as the
        // current wallpaper.
        assertNull(tick(checker));
        FeedPhoto first = tick(checker);
        assertEquals(first.photoIdFromSource, prefs.getCurrentWallpaper().photoIdFromSource);
        // Just after a change, the interval has not passed.
        assertNull(tick(checker));
        // 29 minutes ago is under 30, so there is no change.
        prefs.setWallpaperSetTimestamp(System.currentTimeMillis() - 29 * 60000L);
        assertNull(tick(checker));
        // 31 minutes ago is over 30, so a different photo comes.
        prefs.setWallpaperSetTimestamp(System.currentTimeMillis() - 31 * 60000L);
        FeedPhoto next = tick(checker);
        assertNotEquals(first.photoIdFromSource, next.photoIdFromSource);

        // With both flags on, the tick returns the stored wallpaper, next, instead of a new photo;
        // the tick after that returns nothing.
        firstSet.touched = true;
        showStored.touched = true;
        assertEquals(next.photoIdFromSource, tick(checker).photoIdFromSource);
        assertNull(tick(checker));
    }
}
