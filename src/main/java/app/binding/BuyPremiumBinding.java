/*
 * Holds the views of a screen with a ViewPager2 and dots indicator, an options picker, three
 * buttons, title texts and a toolbar, so calling code reads them as fields instead of looking them
 * up. Each field is final and set once from the constructor argument of the same name, with no
 * null checks.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import art.splashy.splashy.commons.custom.views.BuyPremiumOptionsPickerLayout;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class BuyPremiumBinding {
    public final Button continueButton;
    public final DotsIndicator dotsIndicator;
    public final androidx.appcompat.app.d_2 navBar;
    public final BuyPremiumOptionsPickerLayout optionsPicker;
    public final Button primaryButton;
    public final ConstraintLayout root;
    public final Button secondaryButton;
    public final TextView subtitleText;
    public final SplashyToolbar toolbar;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /**
     * Three parameters share the Button type (continueButton second, primaryButton fourth,
     * secondaryButton tenth) and three are TextViews (eighth, ninth, eleventh), so a swap among
     * them compiles and silently binds the wrong view.
     */
    public BuyPremiumBinding(ConstraintLayout root, Button continueButton, BuyPremiumOptionsPickerLayout optionsPicker, Button primaryButton,
            DotsIndicator dotsIndicator, androidx.appcompat.app.d_2 navBar, ConstraintLayout optionsLayout, TextView headerText,
            TextView subtitleText, Button secondaryButton, TextView titleText, SplashyToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.continueButton = continueButton;
        this.optionsPicker = optionsPicker;
        this.primaryButton = primaryButton;
        this.dotsIndicator = dotsIndicator;
        this.navBar = navBar;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
