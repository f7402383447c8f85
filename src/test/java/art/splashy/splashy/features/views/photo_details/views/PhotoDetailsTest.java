/*
 * Runs the photo details screen on top of a real home screen. Each test loads the feed through the
 * home activity, opens details on a chosen feed photo and clicks its actions. It then polls the
 * main looper until a visible effect appears: a wallpaper bitmap, a toast, a database row, a
 * started intent or a change in pixel colours. The helpers share the controllers and screen that
 * open sets, so each test calls open before tearDown touches them. tearDown also clears static
 * sign-in, wallpaper-cache and live-wallpaper state, which would otherwise carry into the next
 * test. Blur is detected by counting distinct colours in the shown bitmap.
 */
package art.splashy.splashy.features.views.photo_details.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.model.FavoritePhoto;
import app.model.FeedPhoto;
import app.network.BillingApi;
import app.network.Services;
import app.wallpaper.state.BlurRequest;
import app.wallpaper4.SharedStateHolder;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.billing.models.api.requests.CreateAndroidPaymentBody;
import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import io.reactivex.Notification;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import server.ApiServer;
import testsupport.AppRun;
import testsupport.LiveWallpaperHost;
import testsupport.MainLooper;

/** The photo details screen, opened on a photo of the home screen's feed: its actions and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailsTest {
    /**
     * Robolectric's application for this test; its appComponent gives the session store, premium
     * use case and feed subject read below.
     */
    private final SplashyApp app = (SplashyApp) RuntimeEnvironment.getApplication();
    private AppRun run;
    private ApiServer server;
    /**
     * Set by open; tearDown destroys it, so it must be non-null by then.
     */
    private ActivityController<MainActivity> home;
    private ActivityController<PhotoDetailsActivity> details;
    /**
     * The details activity under test, the target of every helper that reads views.
     */
    private PhotoDetailsActivity screen;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        server = run.server;
        run.tutorialDone();
    }

    /**
     * Destroys the details screen before the home screen it was opened from. It then resets state
     * kept in statics: the Firebase user, the live wallpaper's shared request cache and any
     * attached live wallpaper engines.
     */
    @After
    public void tearDown() {
        details.pause().stop().destroy();
        home.pause().stop().destroy();
        FirebaseAuth.getInstance().signOut();
        SharedStateHolder.cache = null;
        LiveWallpaperHost.detachAll();
        run.stop();
    }

    /**
     * The home screen loads the feed (Unsplash and two Splashy albums); the details screen opens on the first feed photo
     * that matches, with the extra the feed's click hands it, and shows once the photo's image has loaded.
     */
    private FeedPhoto open(Predicate<FeedPhoto> which) throws InterruptedException {
        // Sources must be chosen before the home screen is built, because the feed it loads comes
        // from them.
        app.appComponent.sessionStore.get().setSelectedSourceIds(Arrays.asList(0, 11, 12));
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until feed() sees a non-empty list, so the stream below has photos to pick from.
        MainLooper.until(() -> feed() != null);
        // findFirst().get() throws NoSuchElementException when no loaded photo matches, which
        // fails the test at this point.
        FeedPhoto photo = feed().stream().filter(which).findFirst().get();
        Intent intent = new Intent(app, PhotoDetailsActivity.class)
                .putExtra("PhotoDetailsActivity::args", new PhotoDetailsActivity.Args(photo.photoUrl, SourceType.MAIN_FEED));
        details = Robolectric.buildActivity(PhotoDetailsActivity.class, intent).setup();
        screen = details.get();
        // The screen counts as shown only when it is initialized, has a current photo and its
        // image view holds a drawable. Helpers such as shown() cast that drawable, so they depend
        // on this wait.
        MainLooper.until(() -> screen.initialized && screen.getCurrentPhoto() != null && screen.getBinding().photoImageView.getDrawable() != null);
        // Drops the starts the home and details screens made while opening, so started() sees only
        // what the test's own clicks start.
        shadowOf(app).clearNextStartedActivities();
        return photo;
    }

    /** The first screen started from now on that matches (the home screen starts others of its own). */
    private Intent started(Predicate<Intent> which) throws InterruptedException {
        // A one-element array holds the match, because the lambda can only capture an effectively
        // final local.
        Intent[] found = new Intent[1];
        MainLooper.until(() -> {
            // Each poll drains the whole started queue. Intents that do not match are consumed and
            // lost, so a later call cannot find them.
            for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
                if (which.test(intent)) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private List<FeedPhoto> feed() {
        // The subject's latest value is a Notification. It is null before the first emission and
        // an error notification if loading failed.
        Notification<List<FeedPhoto>> cells = app.appComponent.premiumUseCase.get().photosSubject.getValue();
        // Gives null unless the latest notification carries a non-empty list. An empty page or an
        // error therefore counts as not loaded, and open keeps waiting.
        return cells != null && cells.isOnNext() && !cells.getValue().isEmpty() ? cells.getValue() : null;
    }

    private static boolean free(FeedPhoto photo) {
        return !photo.isPremium;
    }

    private static <T> T onIo(Callable<T> read) {
        // Runs the read on RxJava's io scheduler and blocks the test thread until it returns or
        // throws.
        return Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The placeholder photos are one solid shape on a clear ground: two colours, many once blurred. */
    private static long colours(Bitmap bitmap) {
        // One packed ARGB int per pixel: a 64 by 64 image fills 4096 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Arrays.stream(pixels).distinct().count();
    }

    private Bitmap shown() {
        return ((android.graphics.drawable.BitmapDrawable) screen.getBinding().photoImageView.getDrawable()).getBitmap();
    }

    private void setBlur(int radius) throws InterruptedException {
        // The first click on the blur button shows the slider; clicking it again, as the slider
        // test does, hides it.
        screen.getBinding().actions.blurButton.performClick();
        screen.getBinding().blurSlider.setProgress(radius);
        // Returns once the shown image has more than two colours, which is how a blur shows. A
        // radius that blurs nothing would never satisfy this wait.
        MainLooper.until(() -> colours(shown()) > 2);
    }

    private void setAsWallpaper(int screenButton) throws InterruptedException {
        screen.getBinding().actions.setAsWallpaperButton.performClick();
        // The screen choice is a dialog owned by the premium dialog helper, so its button can only
        // be found once getDialog() is non-null.
        MainLooper.until(() -> screen.getPremiumDialog().getDialog() != null);
        screen.getPremiumDialog().getDialog().findViewById(screenButton).performClick();
        // Waits on the latest toast's text. If that toast already reads "Wallpaper set" from an
        // earlier call, this returns at once, which is why the second call in the two-screen test
        // resets toasts first.
        MainLooper.until(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
    }

    private ShadowWallpaperManager wallpapers() {
        return shadowOf(WallpaperManager.getInstance(app));
    }

    private int iconOf(View button) {
        // Compares the resource the button's current drawable was created from. The cast requires
        // the view to be an ImageView.
        return shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void setAsWallpaperPutsTheBlurredCroppedPhotoOnTheChosenScreen() throws Exception {
        open(PhotoDetailsTest::free);
        // Turning auto-updating off keeps this test on the direct WallpaperManager path with the
        // screen choice. The live wallpaper test leaves the setting as it is and reaches the
        // picker instead.
        screen.sharedPreferencesHelper.setAutoUpdatingWallpapers(false);
        setBlur(10);
        screen.getBinding().actions.setAsWallpaperButton.performClick();
        MainLooper.until(() -> screen.getPremiumDialog().getDialog() != null);
        // Neither a touch outside nor back closes the screen choice, which would leave the set button behind its loader.
        android.app.Dialog choice = screen.getPremiumDialog().getDialog();
        choice.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        choice.onBackPressed();
        // An always-true condition still idles the main looper, so a dismissal posted by the touch
        // or the back press would have run before isShowing is checked.
        MainLooper.until(() -> true);
        assertTrue(choice.isShowing());

        screen.getPremiumDialog().getDialog().findViewById(R.id.homeScreen).performClick();
        MainLooper.until(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        // The toast shows before the button is restored. Waiting for clickability here keeps
        // tearDown from running while the set is still finishing.
        MainLooper.until(() -> screen.getBinding().actions.setAsWallpaperButton.isClickable());

        // More than two colours in the system wallpaper shows the blur from setBlur(10) reached
        // it.
        Bitmap wallpaper = wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(colours(wallpaper) > 2);
        // The 64 px square photo is cut to the screen's portrait shape.
        android.util.DisplayMetrics screenSize = android.content.res.Resources.getSystem().getDisplayMetrics();
        assertEquals(64, wallpaper.getHeight());
        // The width is the height scaled by the screen's width-to-height ratio, within one pixel.
        // For example, a 1080 by 1920 screen gives 64 * 1080 / 1920 = 36.
        assertEquals(64.0 * screenSize.widthPixels / screenSize.heightPixels, wallpaper.getWidth(), 1.0);
        // Only the home screen was chosen, so no lock-screen bitmap may exist.
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
    }

    /** With the live wallpaper on, the photo and its blur wait for the live wallpaper picker; its OK sets them. */
    @Test
    public void withTheLiveWallpaperOnThePhotoGoesThroughItsPicker() throws Exception {
        FeedPhoto photo = open(PhotoDetailsTest::free);
        setBlur(10);

        screen.getBinding().actions.setAsWallpaperButton.performClick();
        // The request is handed to the live wallpaper through this static field. It stays null
        // until the click has built it.
        MainLooper.until(() -> SharedStateHolder.cache != null);

        BlurRequest.PhotoBlur.OverrideBlur request = (BlurRequest.PhotoBlur.OverrideBlur) SharedStateHolder.cache;
        assertEquals(photo.photoUrl, request.photo.photoUrl);
        assertEquals(10, request.blurIntensity);
        // The picker intent names the app's wallpaper service as the component to preview.
        Intent picker = started(intent -> WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(intent.getAction()));
        assertEquals(SplashyWallpaperService.class.getName(),
                ((android.content.ComponentName) picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());

        // Returns RESULT_OK to the screen as if the picker had been confirmed. The screen then
        // sets the photo and clears the cache, which the null check below confirms.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, null);
        MainLooper.until(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SharedStateHolder.cache);
    }

    /** With the live wallpaper running, the chosen photo becomes the wallpaper and the live wallpaper redraws it with its blur. */
    @Test
    public void withTheLiveWallpaperRunningItRedrawsTheChosenPhotoWithItsBlur() throws Exception {
        // Chosen before the engine attaches, so the engine and the feed read the same sources.
        app.appComponent.sessionStore.get().setSelectedSourceIds(Arrays.asList(0, 11, 12));
        SplashyWallpaperService.WallpaperEngine engine = LiveWallpaperHost.attach(false);
        // The engine has drawn its first home-screen image, so the current wallpaper in the
        // session is set.
        MainLooper.until(() -> engine.homeScreenBitmap != null);
        String running = screenPhoto();
        // Picks a free photo other than the one already on screen, so the change can be seen. If
        // there is no current wallpaper, running is null, the equals is always false and any free
        // photo qualifies.
        FeedPhoto photo = open(p -> free(p) && !p.photoIdFromSource.equals(running));
        setBlur(10);


        screen.getBinding().actions.setAsWallpaperButton.performClick();
        // The test waits on the engine's scaleMode field reaching 10 before it reads what the
        // engine holds.
        MainLooper.until(() -> engine.scaleMode == 10);

        // The engine's latest state must be the override request carrying the chosen photo and the
        // blur set above.
        BlurRequest.PhotoBlur.OverrideBlur drawn = (BlurRequest.PhotoBlur.OverrideBlur) engine.stateSubject.getValue();
        assertEquals(photo.photoIdFromSource, drawn.blurPhoto.photoIdFromSource);
        assertEquals(10, drawn.blurIntensity);
        assertEquals(photo.photoIdFromSource, screenPhoto());
        assertTrue(colours(engine.homeScreenBitmap) > 2);
        MainLooper.until(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        MainLooper.until(() -> screen.getBinding().actions.setAsWallpaperButton.isClickable());
        // The set button's scale, clickability and hidden loader show the screen undid its busy
        // state after the set.
        assertEquals(1f, screen.getBinding().actions.setAsWallpaperButton.getScaleX(), 0f);
        assertEquals(View.GONE, screen.getBinding().actions.setWallpaperLoader.getVisibility());
        screen.getBinding().actions.setAsWallpaperButton.performClick();
        // Two toasts in total show the button still acts after the first set completed.
        MainLooper.until(() -> ShadowToast.shownToastCount() == 2);
    }

    private String screenPhoto() {
        FeedPhoto current = app.appComponent.sessionStore.get().getCurrentWallpaper();
        // Null when the session has no current wallpaper.
        return current == null ? null : current.photoIdFromSource;
    }

    /** On a Xiaomi the home screen is chosen without asking; with the blur slider hidden the photo is not blurred. */
    @Test
    public void onXiaomiTheHomeScreenTakesTheUnblurredPhotoWithoutAsking() throws Exception {
        // The manufacturer is set before the screen opens, so it is in effect for the whole test.
        ShadowBuild.setManufacturer("Xiaomi");
        open(PhotoDetailsTest::free);
        screen.sharedPreferencesHelper.setAutoUpdatingWallpapers(false);

        screen.getBinding().actions.setAsWallpaperButton.performClick();
        MainLooper.until(() -> wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        // No screen choice dialog was created.
        assertNull(screen.getPremiumDialog().getDialog());
        // Exactly two colours means the photo went on unblurred, as setBlur was never called.
        assertEquals(2, colours(wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
    }

    /** Both screens take one call, so the lock screen shows the home screen's wallpaper; on a Huawei each screen gets its own call. */
    @Test
    public void bothScreensShareOneWallpaperExceptOnHuawei() throws Exception {
        open(PhotoDetailsTest::free);
        screen.sharedPreferencesHelper.setAutoUpdatingWallpapers(false);
        WallpaperManager manager = WallpaperManager.getInstance(app);

        setAsWallpaper(R.id.homeLockScreen);
        // A lock-screen id of -1 shows no separate lock wallpaper was set, so the lock screen
        // falls back to the home screen's image.
        assertEquals(-1, manager.getWallpaperId(WallpaperManager.FLAG_LOCK));

        // The manufacturer changes on the same open screen, and the toast history is cleared so
        // setAsWallpaper waits for this call's own toast.
        ShadowBuild.setManufacturer("Huawei");
        ShadowToast.reset();
        setAsWallpaper(R.id.homeLockScreen);
        // Positive ids on both screens show two separate set calls were made.
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0);
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        assertTrue(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK) != null);
    }

    @Test
    public void favouriteAddsThenRemovesTheRowAndFlipsTheIcon() throws Exception {
        FeedPhoto photo = open(PhotoDetailsTest::free);
        // Signing in makes the favourite button act instead of starting the login screen, as the
        // next test shows.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-ann", null));
        View button = screen.getBinding().actions.favoriteButton;

        button.performClick();
        // The icon change is the signal that the add finished. The database read follows it, so
        // the row is already there.
        MainLooper.until(() -> iconOf(button) == R.drawable.ic_favorite_active);
        List<FavoritePhoto> rows = onIo(() -> SplashyDatabase.instance.feedPhotoDao().getAll());
        assertEquals(1, rows.size());
        assertEquals(photo.photoIdFromSource, rows.get(0).photoIdFromSource);

        button.performClick();
        MainLooper.until(() -> iconOf(button) == R.drawable.ic_favorite);
        // The second click removes the same row, leaving the table empty.
        assertTrue(onIo(() -> SplashyDatabase.instance.feedPhotoDao().getAll()).isEmpty());
    }

    @Test
    public void favouriteSignedOutOpensTheLoginScreen() throws Exception {
        open(PhotoDetailsTest::free);

        screen.getBinding().actions.favoriteButton.performClick();

        // Waits until the login screen is started. Starts from elsewhere are skipped by started().
        started(intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(LoginActivity.class.getName()));
        // Being signed out, the click stores no favourite.
        assertTrue(onIo(() -> SplashyDatabase.instance.feedPhotoDao().getAll()).isEmpty());
    }

    @Test
    public void downloadWritesTheImageThroughMediaStore() throws Exception {
        open(PhotoDetailsTest::free);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File gallery = File.createTempFile("gallery", ".jpeg");
        // Sends whatever is written to the image row with id 1 into the temp file, so the written
        // bytes can be read back.
        shadowOf(app.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new FileOutputStream(gallery));

        screen.getBinding().actions.downloadButton.performClick();
        // The snackbar only appears once the download has finished, so it serves as the completion
        // signal.
        MainLooper.until(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        // The first insert on the content resolver describes the new gallery row.
        ContentValues row = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Splashy_\\d+\\.jpeg"));
        byte[] image = Files.readAllBytes(gallery.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data.
        assertEquals((byte) 0xFF, image[0]);
        assertEquals((byte) 0xD8, image[1]);
        assertEquals(screen.getString(R.string.photo_details_activity_download_photo),
                ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void shareSendsTheFileProvidersUriOfThePhoto() throws Exception {
        FeedPhoto photo = open(PhotoDetailsTest::free);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");

        screen.getBinding().actions.shareButton.performClick();

        // The share goes through a chooser that wraps the send intent as EXTRA_INTENT.
        Intent chooser = started(intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI uses the app's FileProvider authority and the images path, named after the
        // photo's source id.
        assertEquals("content://art.splashy.splashy.fileprovider/images/" + photo.photoIdFromSource + ".jpg", uri.toString());
        assertEquals("image/jpeg", send.getType());
        // Without the read-grant flag, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The shared file exists in the cache directory's images folder and is not empty.
        assertTrue(new File(app.getCacheDir(), "images/" + photo.photoIdFromSource + ".jpg").length() > 0);
    }

    /** The blur button shows the slider in the pager's place; the slider blurs the photo, and hiding it brings the photo back sharp. */
    @Test
    public void theBlurSliderBlursThePhotoWhileItShows() throws Exception {
        open(PhotoDetailsTest::free);

        setBlur(10);
        assertEquals(View.VISIBLE, screen.getBinding().blurSlider.getVisibility());
        assertEquals(View.GONE, screen.getBinding().photosViewPager.getVisibility());

        // The second click hides the slider. Two colours means the photo is back to its sharp
        // form.
        screen.getBinding().actions.blurButton.performClick();
        MainLooper.until(() -> colours(shown()) == 2);
        assertEquals(View.VISIBLE, screen.getBinding().photosViewPager.getVisibility());
    }

    /**
     * A free user sees a premium photo's premium layout and no actions; the rewarded ad's reward stores the photo as
     * unlocked, and when the screen is back from the ad the photo is free and the actions show.
     */
    @Test
    public void aPremiumPhotoStaysLockedUntilTheRewardedAdRewards() throws Exception {
        FeedPhoto photo = open(p -> p.isPremium);
        View premium = screen.getBinding().premiumLayout.root;
        View actions = screen.getBinding().actions.root;
        // Waits because the premium state is applied after the photo shows. Until then the actions
        // may still be visible.
        MainLooper.until(() -> actions.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, premium.getVisibility());
        assertFalse(screen.getBinding().actions.setAsWallpaperButton.isEnabled());

        screen.getBinding().premiumLayout.watchAd.performClick();
        // Polls the unlocked-photos table off the main thread until the reward has stored a row.
        MainLooper.until(() -> !onIo(() -> SplashyDatabase.instance.unlockedPhotosDao().getAll()).isEmpty());
        // The ad shows full screen: the details screen pauses under it and resumes when it closes.
        details.pause().resume();
        MainLooper.until(() -> actions.getVisibility() == View.VISIBLE);

        // The stored row is keyed by the photo's source id.
        assertEquals(photo.photoIdFromSource, onIo(() -> SplashyDatabase.instance.unlockedPhotosDao().getAll()).get(0).photoId);
        assertFalse(screen.getCurrentPhoto().isPremium);
        assertEquals(View.GONE, premium.getVisibility());
        assertTrue(screen.getBinding().actions.setAsWallpaperButton.isEnabled());
    }

    /** A user whose payment the server recorded sees the actions of a premium photo at once. */
    @Test
    public void aPremiumUserSeesTheActionsOfAPremiumPhoto() throws Exception {
        // The sign-in comes first, so the uid below belongs to this user.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-paid", null));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Builds a billing client bound to the in-process server, so the calls below write its
        // records directly.
        BillingApi billing = Services.create(server, BillingApi.class);
        billing.createUser(new CreateUserBody(uid, "google", "Ann", "ann@example.org", null, "device-1", "Pixel", "35", "android")).blockingGet();
        // The verifier accepts only this exact token, so the payment below is recorded and the
        // user becomes premium.
        server.paymentVerifier = "purchase-token"::equals;
        billing.createAndroidPayment(new CreateAndroidPaymentBody(uid, "android_monthly", "purchase-token")).blockingGet();

        // The server already marks the user premium when the screen opens, so the actions must
        // show with no ad step.
        open(p -> p.isPremium);

        assertTrue(screen.viewModel.user.isPremium());
        assertEquals(View.VISIBLE, screen.getBinding().actions.root.getVisibility());
        assertEquals(View.GONE, screen.getBinding().premiumLayout.root.getVisibility());
        assertTrue(screen.getBinding().actions.setAsWallpaperButton.isEnabled());
    }
}
