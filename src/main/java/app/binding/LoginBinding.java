/*
 * Holds a login screen's views: four SocialLoginButtons, a ViewPager2 with a dots indicator, a
 * legal text, a toolbar and a loader view, each stored from the constructor argument of the same
 * name, with no null checks.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import art.splashy.splashy.commons.custom.views.SocialLoginButton;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class LoginBinding {
    public final SocialLoginButton signInWithAppleButton;
    public final DotsIndicator dotsForViewPager;
    public final SocialLoginButton signInWithTwitterButton;
    public final SocialLoginButton signInWithFacebookButton;
    public final SocialLoginButton signInWithGoogleButton;
    public final androidx.appcompat.app.d_2 loaderView;
    public final ConstraintLayout root;
    public final TextView legalTextView;
    public final SplashyToolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * The views come in the order of their ids: the four SocialLoginButton parameters are apple,
     * facebook, google, twitter. The two ConstraintLayouts are root first and topBarLayout fifth.
     * Swapping any of them still compiles.
     */
    public LoginBinding(ConstraintLayout root, DotsIndicator dotsForViewPager, TextView legalTextView, androidx.appcompat.app.d_2 loaderView,
            ConstraintLayout topBarLayout, SocialLoginButton signInWithAppleButton, SocialLoginButton signInWithFacebookButton,
            SocialLoginButton signInWithGoogleButton, SocialLoginButton signInWithTwitterButton, SplashyToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.dotsForViewPager = dotsForViewPager;
        this.legalTextView = legalTextView;
        this.loaderView = loaderView;
        // Assignments run apple, google, facebook, twitter while the parameters run apple,
        // facebook, google, twitter; each field still takes the parameter of its own name, so
        // reordering these lines is harmless but reordering parameters is not.
        this.signInWithAppleButton = signInWithAppleButton;
        this.signInWithGoogleButton = signInWithGoogleButton;
        this.signInWithFacebookButton = signInWithFacebookButton;
        this.signInWithTwitterButton = signInWithTwitterButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
