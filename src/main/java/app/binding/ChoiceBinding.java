package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds root, both buttons and the toolbar.
 */
public final class ChoiceBinding {
    public final Button primaryButton;
    public final ConstraintLayout root;
    public final Button secondaryButton;
    public final SplashyToolbar toolbar;
    // The sign-out screen's views under their layout ids: its constructor call passes the cancel button
    // second (secondaryButton) and the sign-out button fourth (primaryButton).
    public final Button cancelButton;
    public final Button signOutButton;

    /**
     * secondaryButton is second and primaryButton fourth. Both are Buttons, so swapping them still
     * compiles.
     */
    public ChoiceBinding(ConstraintLayout root, Button secondaryButton, TextView messageText, Button primaryButton,
            LottieAnimationView lottieView, SplashyToolbar toolbar) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.cancelButton = secondaryButton;
        this.signOutButton = primaryButton;
    }

}
