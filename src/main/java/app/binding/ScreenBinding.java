/*
 * Holds a root, toolbar and primary button from a layout that also has a Lottie view and a title
 * text.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.airbnb.lottie.LottieAnimationView;

public final class ScreenBinding {
    public final Button primaryButton;
    public final ConstraintLayout root;
    public final SplashyToolbar toolbar;

    /**
     * primaryButton comes before toolbar here, the reverse of ProfileBinding.
     */
    public ScreenBinding(ConstraintLayout root, LottieAnimationView lottieView, TextView titleText, Button primaryButton, SplashyToolbar toolbar) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.toolbar = toolbar;
    }

}
