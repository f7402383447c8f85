package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ServerAddress;
import app.security.EncryptedPrefsStore;
import app.wallpaper.state.WallpaperFlags;

import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.database.SplashyDatabase;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * The app as a test runs it: the server replacement on this machine with "splashy.server" pointed at it and the
 * Keystore stand-in; afterwards the live wallpapers that a test attached end, the process-wide database is closed and
 * the live wallpaper counts as not running.
 */
public final class AppRun extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws IOException {
        AndroidKeyStoreStandIn.install();
        server = ApiServer.start(0);
        System.setProperty(ServerAddress.SETTING, server.url());
    }

    @Override
    protected void after() {
        LiveWallpaperHost.detachAll();
        server.stop();
        WallpaperFlags.enabled = false;
        WallpaperFlags.enabledSubject.onNext(Boolean.FALSE);
        if (SplashyDatabase.instance != null) {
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

    /** Runs the main looper until the condition holds or five seconds have passed; tells whether it holds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
