/*
 * Holds the buy-premium screen's views in final fields that one constructor fills. Nothing here
 * inflates or looks up views, so the caller must pass the views of activity_buy_premium in the
 * constructor's order. getRoot hands back the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import art.splashy.splashy.commons.custom.views.BuyPremiumOptionsPickerLayout;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** View binding of activity_buy_premium. */
public final class ActivityBuyPremiumBinding {
    public final ConstraintLayout root;
    public final Button applyCouponButton;
    public final BuyPremiumOptionsPickerLayout buyPremiumPickerLayout;
    public final Button buySubscriptionButton;
    public final DotsIndicator dotsForViewPager;
    /**
     * The included loader's binding, kept as its base type d_2. LoaderViewBinding is such a
     * binding, and its getRoot returns the loader's ConstraintLayout root.
     */
    public final androidx.appcompat.app.d_2 loaderView;
    public final ConstraintLayout rootLayout;
    public final TextView premiumDisclaimerTextView;
    public final TextView privacyPolicyTextView;
    public final Button restoreButton;
    public final TextView termsAndConditionsTextView;
    public final SplashyToolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Thirteen views, taken in field order. No argument is checked for null, unlike the
     * inflate-based bindings, so a missing view shows up only when its field is used.
     */
    public ActivityBuyPremiumBinding(ConstraintLayout root, Button applyCouponButton, BuyPremiumOptionsPickerLayout buyPremiumPickerLayout, Button buySubscriptionButton, DotsIndicator dotsForViewPager, androidx.appcompat.app.d_2 loaderView, ConstraintLayout rootLayout, TextView premiumDisclaimerTextView, TextView privacyPolicyTextView, Button restoreButton, TextView termsAndConditionsTextView, SplashyToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.applyCouponButton = applyCouponButton;
        this.buyPremiumPickerLayout = buyPremiumPickerLayout;
        this.buySubscriptionButton = buySubscriptionButton;
        this.dotsForViewPager = dotsForViewPager;
        this.loaderView = loaderView;
        this.rootLayout = rootLayout;
        this.premiumDisclaimerTextView = premiumDisclaimerTextView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.restoreButton = restoreButton;
        this.termsAndConditionsTextView = termsAndConditionsTextView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * The root given to setContentView. It may differ from rootLayout, which is passed in
     * separately.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
