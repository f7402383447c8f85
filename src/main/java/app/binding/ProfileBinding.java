/*
 * Holds a root, toolbar and primary button, taken from a constructor that also receives a message
 * text and a Lottie animation view.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.airbnb.lottie.LottieAnimationView;

public final class ProfileBinding {
    public final Button primaryButton;
    public final ConstraintLayout root;
    public final SplashyToolbar toolbar;

    /**
     * toolbar comes before primaryButton here; ScreenBinding takes them the other way round.
     */
    public ProfileBinding(ConstraintLayout root, TextView messageText, LottieAnimationView lottieView, SplashyToolbar toolbar, Button primaryButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
    }

}
