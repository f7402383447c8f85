package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import art.splashy.splashy.commons.custom.views.SocialLoginButton;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the login screen's views. All fields are final.
 */
public final class LoginBinding {
    public final SocialLoginButton appleButton;
    public final DotsIndicator dotsIndicator;
    public final SocialLoginButton emailButton;
    public final SocialLoginButton facebookButton;
    public final SocialLoginButton googleButton;
    public final androidx.appcompat.app.d_2 navBar;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final SplashyToolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * The four SocialLoginButton parameters come in the order apple, google, facebook, email,
     * unlike the field order. The two ConstraintLayouts are root first and topBarLayout fifth.
     * Swapping any of them still compiles.
     */
    public LoginBinding(ConstraintLayout root, DotsIndicator dotsIndicator, TextView titleText, androidx.appcompat.app.d_2 navBar,
            ConstraintLayout topBarLayout, SocialLoginButton appleButton, SocialLoginButton googleButton,
            SocialLoginButton facebookButton, SocialLoginButton emailButton, SplashyToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.titleText = titleText;
        this.navBar = navBar;
        this.appleButton = appleButton;
        this.googleButton = googleButton;
        this.facebookButton = facebookButton;
        this.emailButton = emailButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
