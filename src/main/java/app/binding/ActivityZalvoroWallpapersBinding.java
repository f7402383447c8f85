/*
 * Holds the views of one inflated activity_zalvoro_wallpapers layout as final fields, all set once
 * by the constructor from views the caller has already found. Two fields are aliases:
 * pageIndicator is the same object as lottieStopwatch, and bottomContainer the same as
 * bottomLayout, so code that reads either name touches one view. getRoot returns the top-level
 * ConstraintLayout.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of activity_zalvoro_wallpapers. */
public final class ActivityZalvoroWallpapersBinding {
    public final ConstraintLayout root;
    public final TextView bottomDescription;
    public final TextView bottomDeviceDisclaimer;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout buttonLayout;
    public final TextView descriptionTextView;
    public final Guideline gl;
    public final Button leftButton;
    public final LottieAnimationView lottieStopwatch;
    public final ConstraintLayout rootLayout;
    public final Button rightButton;
    public final SplashyToolbar toolbar;
    public final ViewPager2 viewPager;
    // The names under which the tutorial's page callback and insets listener read two views:
    // pageIndicator = lottieStopwatch, bottomContainer = bottomLayout.
    public final LottieAnimationView pageIndicator;
    public final ConstraintLayout bottomContainer;

    /**
     * Stores its arguments as given and checks none of them for null, so the caller must pass
     * views found in the same inflated layout. The aliases copy lottieStopwatch and bottomLayout
     * rather than looking views up again.
     */
    public ActivityZalvoroWallpapersBinding(ConstraintLayout root, TextView bottomDescription, TextView bottomDeviceDisclaimer, ConstraintLayout bottomLayout, ConstraintLayout buttonLayout, TextView descriptionTextView, Guideline gl, Button leftButton, LottieAnimationView lottieStopwatch, ConstraintLayout rootLayout, Button rightButton, SplashyToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.bottomDescription = bottomDescription;
        this.bottomDeviceDisclaimer = bottomDeviceDisclaimer;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
        this.descriptionTextView = descriptionTextView;
        this.gl = gl;
        this.leftButton = leftButton;
        this.lottieStopwatch = lottieStopwatch;
        this.rootLayout = rootLayout;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        // Both names refer to one instance, so showing, hiding or animating through pageIndicator
        // is seen through lottieStopwatch as well.
        this.pageIndicator = lottieStopwatch;
        this.bottomContainer = bottomLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
