/*
 * Holds a screen's root, two buttons, toolbar and an included view, and exposes the same objects
 * again under a second set of names.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.airbnb.lottie.LottieAnimationView;

public final class SplashBinding {
    public final Button primaryButton;
    public final androidx.appcompat.app.d_2 navBar;
    public final ConstraintLayout root;
    public final Button secondaryButton;
    public final SplashyToolbar toolbar;
    // The cancel-subscription screen's names: cancelButton = primaryButton, unsubscribeButton = secondaryButton,
    // loaderView = navBar (its included loader).
    public final Button cancelButton;
    public final Button unsubscribeButton;
    public final databinding.LoaderViewBinding loaderView;

    /**
     * primaryButton is second and secondaryButton last; both are Buttons, so swapping them
     * compiles but also swaps cancelButton and unsubscribeButton.
     */
    public SplashBinding(ConstraintLayout root, Button primaryButton, LottieAnimationView lottieView, TextView messageText,
            androidx.appcompat.app.d_2 navBar, SplashyToolbar toolbar, Button secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.navBar = navBar;
        this.toolbar = toolbar;
        this.secondaryButton = secondaryButton;
        this.cancelButton = primaryButton;
        this.unsubscribeButton = secondaryButton;
        // This cast throws ClassCastException unless the object passed as navBar is a
        // LoaderViewBinding; a null navBar passes and leaves loaderView null.
        this.loaderView = (databinding.LoaderViewBinding) navBar;
    }

}
