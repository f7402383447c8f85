/*
 * Holds the blur preview's views. The constructor also points three alias fields at the slider,
 * button and preview view, so code using either name reaches the very same view objects. getRoot
 * returns the root.
 */
package databinding;

import android.widget.Button;
import android.widget.SeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.commons.custom.views.ZenlaVanView;

/** View binding of activity_blur_preview. */
public final class BlurPreviewBinding {
    public final ConstraintLayout root;
    public final SeekBar blurSlider;
    public final Button button;
    public final ZenlaVanView homeScreen;
    public final Barrier imageBottomBarrier;
    public final SplashyToolbar toolbar;
    /** The names under which the blur preview's callbacks (app.zenlavan.*) read the same views, in setupUI's order. */
    public final SeekBar applyButton;
    public final Button saveButton;
    public final ZenlaVanView zenlaVan;

    public BlurPreviewBinding(ConstraintLayout root, SeekBar blurSlider, Button button, ZenlaVanView homeScreen, Barrier imageBottomBarrier, SplashyToolbar toolbar) {
        this.root = root;
        this.blurSlider = blurSlider;
        this.button = button;
        this.homeScreen = homeScreen;
        this.imageBottomBarrier = imageBottomBarrier;
        this.toolbar = toolbar;
        // Each alias is the same object as its source: applyButton is the SeekBar slider despite
        // its name. A listener set through either name therefore replaces one set through the
        // other.
        this.applyButton = blurSlider;
        this.saveButton = button;
        this.zenlaVan = homeScreen;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
