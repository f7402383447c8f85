package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.dispatch.BaseGridFragment;

import app.network.BillingApi;
import app.network.ServerAddress;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import app.wallpaper.state.WallpaperFlags;

import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateSubscriptionBody;
import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/**
 * The app as a test runs it: the Keystore stand-in, the server replacement on this machine with "splashy.server"
 * pointed at it, nobody signed in. Use it as a JUnit rule, or build it in @Before and stop() it in @After; either way
 * the end detaches the live wallpapers a test attached, starts RxJava's schedulers afresh, closes the process-wide
 * database and counts the live wallpaper as not running. Screens that open() starts are destroyed by close(), which
 * then stops the rest.
 */
public final class AppRun extends ExternalResource implements AutoCloseable {
    public final ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public AppRun() {
        AndroidKeyStoreStandIn.install();
        try {
            server = ApiServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(ServerAddress.SETTING, server.url());
        FirebaseAuth.getInstance().signOut();
        // An earlier test's work that ran on after its end may have made the process-wide database for that test's
        // application; this run's graph takes one of its own before anything reaches for it.
        SplashyDatabase.instance = null;
        SplashyDatabase.instance = graph().database.get();
    }

    @Override
    protected void after() {
        close();
    }

    public void stop() {
        LiveWallpaperHost.detachAll();
        server.stop();
        // Fresh io threads for the next test: a worker that a disposed chain hands back while its thread still waits on
        // this test's database would otherwise take the next test's work and never run it.
        Schedulers.shutdown();
        Schedulers.start();
        WallpaperFlags.enabled = false;
        WallpaperFlags.enabledSubject.onNext(Boolean.FALSE);
        if (SplashyDatabase.instance != null) {
            // An open still running on an io thread would deadlock with close(): let it finish first.
            SplashyDatabase.instance.getOpenHelper().getWritableDatabase();
            SplashyDatabase.instance.close();
            SplashyDatabase.instance = null;
        }
    }

    public SplashyApp app() {
        return (SplashyApp) RuntimeEnvironment.getApplication();
    }

    /** The graph's settings store. */
    public EncryptedPrefsStore prefs() {
        return app().appComponent.sessionStore.get();
    }

    /** Marks the tutorials done, so the launcher opens the home screen and offers neither the welcome screen nor the existing users' tutorial. */
    public void tutorialDone() {
        JwkAndPrefsUtils.commitInt(prefs().localPrefs, "SHOW_TUTORIAL_STEP_KEY", 2);
        JwkAndPrefsUtils.commitBoolean(prefs().localPrefs, "LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY", true);
    }

    /** Signs in through the Firebase Auth stand-in and saves the user through the app's API, as a finished login leaves them; returns the uid. */
    public String signIn(String name, String email) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-" + email, null));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        billingApi().createUser(new CreateUserBody(uid, "google.com", name, email, null, null, null, null, "android")).blockingGet();
        return uid;
    }

    /** Makes the user premium the only way there is: a monthly subscription whose payment the server replacement verifies and records. */
    public void subscribe(String uid) {
        server.paymentVerifier = "nonce"::equals;
        billingApi().createSubscription(new CreateSubscriptionBody(uid, "nonce", "monthly")).blockingGet();
    }

    private BillingApi billingApi() {
        return app().appComponent.billingApi.get();
    }

    public static AppComponent graph() {
        return ((SplashyApp) RuntimeEnvironment.getApplication()).appComponent;
    }

    public <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Pauses and resumes a screen that open started, as leaving it and coming back does. */
    public void leaveAndComeBack(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().resume();
            }
        }
        run();
    }

    /** Builds a screen that open started afresh from its saved state, as turning the device does; returns the new one. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not opened: " + screen);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("never came: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    /**
     * Scrolls a grid so that its first row starts at the position, and lays it out at once, as a person's swipe
     * does; returns the first visible position plus the cards shown.
     */
    public static int scroll(BaseGridFragment<?, ?> grid, int position) {
        RecyclerView list = (RecyclerView) grid.getBinding().mainRecyclerView;
        grid.getGridLayoutManager().scrollToPositionWithOffset(position, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return grid.getGridLayoutManager().findFirstVisibleItemPosition() + grid.getGridLayoutManager().getChildCount();
    }

    /** Lets the io threads and the main looper run for a while, for checks that nothing more comes. */
    public static void run() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Destroys the screens that open() started, last first, then stops the run. */
    @Override
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        stop();
    }

    /** Runs the main looper until the condition holds, while io threads work; fails after ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
