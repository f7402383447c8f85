/*
 * Robolectric test of the blur preview screen opened through AppRun. It waits for the sample image
 * to load, moves the slider, and checks that a new bitmap of the same width but different pixels
 * replaces the sharp one; Apply then stores the radius, shows a toast and closes the screen.
 */
package art.splashy.splashy.features.views.blur_preview.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;
import testsupport.MainLooper;

/** The blur preview that settings open: its slider blurs the sample photo, and Apply keeps the radius for the wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class ZenlaVanActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void theSliderBlursTheSampleAndApplySavesItsRadius() throws Exception {
        ZenlaVanActivity screen = run.open(ZenlaVanActivity.class);
        ImageView sample = screen.getBinding().homeScreen.getImage();
        MainLooper.until(() -> sample.getDrawable() != null);
        // Kept to compare by reference: the slider is expected to swap in a new bitmap object,
        // which is why the wait below uses != rather than sameAs.
        Bitmap sharp = screen.getViewModel().bitmap;
        assertTrue(screen.getBinding().button.isEnabled());
        assertTrue(screen.getBinding().blurSlider.isEnabled());

        screen.getBinding().blurSlider.setProgress(8);
        MainLooper.until(() -> ((BitmapDrawable) sample.getDrawable()).getBitmap() != sharp);
        Bitmap blurred = ((BitmapDrawable) sample.getDrawable()).getBitmap();
        assertEquals(sharp.getWidth(), blurred.getWidth());
        // sameAs compares pixels, so this shows the content changed, not just the object.
        assertTrue(!blurred.sameAs(sharp));

        screen.getBinding().button.performClick();
        MainLooper.until(screen::isFinishing);
        // The slider value 8 is what reaches preferences, read back only after the screen has
        // finished.
        assertEquals(8, screen.sharedPreferencesHelper.getBlurRadius());
        assertEquals("Blur saved", ShadowToast.getTextOfLatestToast());
    }
}
