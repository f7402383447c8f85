package art.splashy.splashy.features.views.blur_preview.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.network.ServerAddress;

import art.splashy.splashy.data.database.SplashyDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import testsupport.AndroidKeyStoreStandIn;
import testsupport.MainLooper;

/** The blur preview that settings open: its slider blurs the sample photo, and Apply keeps the radius for the wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class ZenlaVanActivityTest {
    private ApiServer server;
    private ActivityController<ZenlaVanActivity> preview;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = ApiServer.start(0);
        System.setProperty(ServerAddress.SETTING, server.url());
    }

    @After
    public void tearDown() {
        preview.pause().stop().destroy();
        server.stop();
        if (SplashyDatabase.instance != null) {
            SplashyDatabase.instance.close();
            SplashyDatabase.instance = null;
        }
    }

    @Test
    public void theSliderBlursTheSampleAndApplySavesItsRadius() throws Exception {
        preview = Robolectric.buildActivity(ZenlaVanActivity.class).setup();
        ZenlaVanActivity screen = preview.get();
        ImageView sample = screen.getBinding().homeScreen.getImage();
        MainLooper.until(() -> sample.getDrawable() != null);
        Bitmap sharp = screen.getViewModel().bitmap;
        assertTrue(screen.getBinding().button.isEnabled());

        screen.getBinding().blurSlider.setProgress(8);
        MainLooper.until(() -> ((BitmapDrawable) sample.getDrawable()).getBitmap() != sharp);
        Bitmap blurred = ((BitmapDrawable) sample.getDrawable()).getBitmap();
        assertEquals(sharp.getWidth(), blurred.getWidth());
        assertTrue(!blurred.sameAs(sharp));

        screen.getBinding().button.performClick();
        MainLooper.until(screen::isFinishing);
        assertEquals(8, screen.sharedPreferencesHelper.getBlurRadius());
        assertEquals("Blur saved", ShadowToast.getTextOfLatestToast());
    }
}
