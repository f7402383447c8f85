/*
 * Lets the user pick one of three premium plans (monthly, yearly or lifetime), each shown as a
 * price card, and marks the chosen card with a white stroke while the others turn gray. Callers
 * fill premiumOptions and then call updatePrices. That method writes all three prices. When a
 * coupon with a plan type is set, it also puts the coupon price on that plan's card, shows that
 * card's badge and struck-through regular price, selects the plan and shakes its card. setCoupon
 * reruns updatePrices once premiumOptions exists. Clicks on each card go to a
 * PremiumOptionConsumer holding this view.
 */
package art.splashy.splashy.commons.custom.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.R;
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper;
import art.splashy.splashy.data.models.firebase.PremiumUserSettings;
import art.splashy.splashy.data.models.helper.PremiumOptionType;

import badge.PercentageTriangleBinding;

import app.binding.PriceCardBinding;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;


import layoutbinding.PremiumOptionsBinding;

import app.ui.listeners.PremiumOptionConsumer;

import rxinternal.DefaultErrorHandler;

import app.ui.ViewKt;

public final class BuyPremiumOptionsPickerLayout extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Must be set before updatePrices runs, because that method unboxes each of its three Double
     * prices; a null object or a null price throws.
     */
    public PremiumUserSettings premiumOptions;
    /**
     * Optional; when it is null, updatePrices keeps the default badge layout and the current
     * selection.
     */
    public CouponWrapper coupon;
    public final PremiumOptionsBinding binding;
    /**
     * Starts as YEARLY_OPTION; change it through setSelectedPlan so the card strokes follow.
     */
    public PremiumOptionType selectedPlan;

    public BuyPremiumOptionsPickerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated unattached and then added, making it this view's child.
        View view = androidx.activity.i_2.e(this).inflate(R.layout.layout_premium_option_picker, this, false);
        addView(view);
        // missingId names the card whose lookup failed, so the exception below reports the first
        // absent card; lifetime is checked first, then monthly, then yearly.
        int missingId = R.id.lifetimeSubscriptionLayout;
        View lifetimeView = androidx.activity.i_2.c(view, R.id.lifetimeSubscriptionLayout);
        if (lifetimeView != null) {
            PriceCardBinding lifetimeBinding = PriceCardBinding.bind(lifetimeView);
            View monthlyView = androidx.activity.i_2.c(view, R.id.monthlySubscriptionLayout);
            if (monthlyView != null) {
                PriceCardBinding monthlyBinding = PriceCardBinding.bind(monthlyView);
                View yearlyView = androidx.activity.i_2.c(view, R.id.yearlySubscriptionLayout);
                if (yearlyView != null) {
                    PriceCardBinding yearlyBinding = PriceCardBinding.bind(yearlyView);
                    this.binding = new PremiumOptionsBinding((ConstraintLayout) view, lifetimeBinding, monthlyBinding, yearlyBinding);
                    // Assigned directly rather than through setSelectedPlan, so no stroke colors
                    // are set at construction.
                    this.selectedPlan = PremiumOptionType.YEARLY_OPTION;
                    ConstraintLayout root = ((PriceCardBinding) this.binding.monthlySubscriptionLayout).getRoot();
                    // Tags 0, 1 and 2 mark the monthly, yearly and lifetime cards; errors and
                    // completion of each click stream go to DefaultErrorHandler.
                    ViewKt.clicks(root).subscribe(new PremiumOptionConsumer(this, 0), DefaultErrorHandler.onError, DefaultErrorHandler.onComplete);
                    ConstraintLayout root2 = ((PriceCardBinding) this.binding.yearlySubscriptionLayout).getRoot();
                    ViewKt.clicks(root2).subscribe(new PremiumOptionConsumer(this, 1), DefaultErrorHandler.onError, DefaultErrorHandler.onComplete);
                    ConstraintLayout root3 = ((PriceCardBinding) this.binding.lifetimeSubscriptionLayout).getRoot();
                    ViewKt.clicks(root3).subscribe(new PremiumOptionConsumer(this, 2), DefaultErrorHandler.onError, DefaultErrorHandler.onComplete);
                    return;
                }
                missingId = R.id.yearlySubscriptionLayout;
            } else {
                missingId = R.id.monthlySubscriptionLayout;
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gives the card matching the plan a white stroke and the other two gray; for example,
     * MONTHLY_OPTION makes monthly white while yearly and lifetime turn gray. A null plan returns
     * before any stroke is touched, so the previous highlight stays.
     */
    private final void setBackgrounds(PremiumOptionType premiumOptionType) {
        Context context = getContext();
        int color = ContextCompat.getColor(context, R.color.white);
        int color2 = ContextCompat.getColor(getContext(), R.color.gray);
        if (premiumOptionType == null) {
            return;
        }
        ((MaterialCardView) ((PriceCardBinding) this.binding.monthlySubscriptionLayout).cardImageView).setStrokeColor(premiumOptionType == PremiumOptionType.MONTHLY_OPTION ? color : color2);
        ((MaterialCardView) ((PriceCardBinding) this.binding.lifetimeSubscriptionLayout).cardImageView).setStrokeColor(premiumOptionType == PremiumOptionType.LIFETIME_OPTION ? color : color2);
        // The yearly card reuses color, which is replaced with gray unless yearly is the plan.
        MaterialCardView materialCardView = (MaterialCardView) ((PriceCardBinding) this.binding.yearlySubscriptionLayout).cardImageView;
        if (premiumOptionType != PremiumOptionType.YEARLY_OPTION) {
            color = color2;
        }
        materialCardView.setStrokeColor(color);
    }

    /**
     * Every call rewrites all three cards from premiumOptions, so it can be rerun whenever the
     * prices or the coupon change. Each price goes through String.valueOf(double) into the
     * dollar-prefix string, so 4.99 gives "4.99" and 5 gives "5.0".
     */
    public final void updatePrices() {
        PriceCardBinding monthlyLayout = (PriceCardBinding) this.binding.monthlySubscriptionLayout;
        TextView textView = (TextView) monthlyLayout.priceTextView;
        Context context = getContext();
        Object[] objArr = new Object[1];
        Double monthlyPrice = this.premiumOptions.getMonthlyPrice();
        objArr[0] = String.valueOf(monthlyPrice.doubleValue());
        textView.setText(context.getString(R.string.buy_premium_activity_dollar_sign_prefix, objArr));
        // Default badge state without a coupon: hidden on monthly and lifetime, shown on yearly.
        View constraintLayout = (ConstraintLayout) ((PercentageTriangleBinding) monthlyLayout.roundBottomImageView).root;
        constraintLayout.setVisibility(View.GONE);
        ((TextView) monthlyLayout.topSpace).setText(getContext().getString(R.string.buy_premium_activity_monthly_option_subtitle));
        // The struck-through field gets the same regular price; its visibility is set only in the
        // coupon branch below.
        TextView textView2 = (TextView) monthlyLayout.discountPriceTextView;
        // Strike through the regular price.
        textView2.setPaintFlags(textView2.getPaintFlags() | 16);
        Context context2 = textView2.getContext();
        Object[] objArr2 = new Object[1];
        Double monthlyPrice2 = this.premiumOptions.getMonthlyPrice();
        objArr2[0] = String.valueOf(monthlyPrice2.doubleValue());
        textView2.setText(context2.getString(R.string.buy_premium_activity_dollar_sign_prefix, objArr2));
        PriceCardBinding yearlyLayout = (PriceCardBinding) this.binding.yearlySubscriptionLayout;
        TextView textView3 = (TextView) yearlyLayout.priceTextView;
        Context context3 = getContext();
        Object[] objArr3 = new Object[1];
        Double yearlyPrice = this.premiumOptions.getYearlyPrice();
        objArr3[0] = String.valueOf(yearlyPrice.doubleValue());
        textView3.setText(context3.getString(R.string.buy_premium_activity_dollar_sign_prefix, objArr3));
        View constraintLayout2 = (ConstraintLayout) ((PercentageTriangleBinding) yearlyLayout.roundBottomImageView).root;
        constraintLayout2.setVisibility(View.VISIBLE);
        ((TextView) yearlyLayout.topSpace).setText(getContext().getString(R.string.buy_premium_activity_yearly_option_subtitle));
        TextView textView4 = (TextView) yearlyLayout.discountPriceTextView;
        textView4.setPaintFlags(textView4.getPaintFlags() | 16);
        Context context4 = textView4.getContext();
        Object[] objArr4 = new Object[1];
        Double yearlyPrice2 = this.premiumOptions.getYearlyPrice();
        objArr4[0] = String.valueOf(yearlyPrice2.doubleValue());
        textView4.setText(context4.getString(R.string.buy_premium_activity_dollar_sign_prefix, objArr4));
        PriceCardBinding lifetimeLayout = (PriceCardBinding) this.binding.lifetimeSubscriptionLayout;
        TextView textView5 = (TextView) lifetimeLayout.priceTextView;
        Context context5 = getContext();
        Object[] objArr5 = new Object[1];
        Double lifetimePrice = this.premiumOptions.getLifetimePrice();
        objArr5[0] = String.valueOf(lifetimePrice.doubleValue());
        textView5.setText(context5.getString(R.string.buy_premium_activity_dollar_sign_prefix, objArr5));
        View constraintLayout3 = (ConstraintLayout) ((PercentageTriangleBinding) lifetimeLayout.roundBottomImageView).root;
        constraintLayout3.setVisibility(View.GONE);
        ((TextView) lifetimeLayout.topSpace).setText(getContext().getString(R.string.buy_premium_activity_lifetime_option_subtitle));
        TextView textView6 = (TextView) lifetimeLayout.discountPriceTextView;
        textView6.setPaintFlags(textView6.getPaintFlags() | 16);
        Context context6 = textView6.getContext();
        Object[] objArr6 = new Object[1];
        Double lifetimePrice2 = this.premiumOptions.getLifetimePrice();
        objArr6[0] = String.valueOf(lifetimePrice2.doubleValue());
        textView6.setText(context6.getString(R.string.buy_premium_activity_dollar_sign_prefix, objArr6));
        CouponWrapper couponWrapper = this.coupon;
        // With no coupon, or a coupon whose type is null, the method ends here with the default
        // badges and the current selection.
        if (couponWrapper != null && couponWrapper != null) {
            PremiumOptionType type = couponWrapper.getType();
            if (type == null) {
                return;
            }
            // Only the plan the coupon applies to shows its discount.
            View view2 = (ConstraintLayout) ((PercentageTriangleBinding) lifetimeLayout.roundBottomImageView).root;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so for a YEARLY_OPTION coupon only
            // the yearly badge and struck-through price remain visible.
            PremiumOptionType premiumOptionType = PremiumOptionType.LIFETIME_OPTION;
            view2.setVisibility(type == premiumOptionType ? 0 : 8);
            View textView7 = (TextView) lifetimeLayout.discountPriceTextView;
            textView7.setVisibility(type == premiumOptionType ? 0 : 8);
            View constraintLayout4 = (ConstraintLayout) ((PercentageTriangleBinding) yearlyLayout.roundBottomImageView).root;
            PremiumOptionType premiumOptionType2 = PremiumOptionType.YEARLY_OPTION;
            constraintLayout4.setVisibility(type == premiumOptionType2 ? 0 : 8);
            View textView8 = (TextView) yearlyLayout.discountPriceTextView;
            textView8.setVisibility(type == premiumOptionType2 ? 0 : 8);
            View view3 = (ConstraintLayout) ((PercentageTriangleBinding) monthlyLayout.roundBottomImageView).root;
            PremiumOptionType premiumOptionType3 = PremiumOptionType.MONTHLY_OPTION;
            view3.setVisibility(type == premiumOptionType3 ? 0 : 8);
            View textView9 = (TextView) monthlyLayout.discountPriceTextView;
            textView9.setVisibility(type == premiumOptionType3 ? 0 : 8);
            // Maps the enum ordinal to 1, 2 or 3; a constant that WhenMappings leaves at 0 reaches
            // default and throws.
            int[] switchMap = WhenMappings.$SwitchMap$art$splashy$splashy$data$models$helper$PremiumOptionType;
            Object couponLayout;
            switch (switchMap[type.ordinal()]) {
                case 1:
                    couponLayout = this.binding.monthlySubscriptionLayout;
                    break;
                case 2:
                    couponLayout = this.binding.yearlySubscriptionLayout;
                    break;
                case 3:
                    couponLayout = this.binding.lifetimeSubscriptionLayout;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // The coupon price replaces the regular price on that card; a missing price shows "-"
            // with the dollar prefix.
            TextView textView10 = (TextView) ((PriceCardBinding) couponLayout).priceTextView;
            Context context7 = getContext();
            Object[] objArr7 = new Object[1];
            CouponWrapper couponWrapper2 = this.coupon;
            Object price;
            if (couponWrapper2 == null || (price = couponWrapper2.getPrice()) == null) {
                price = "-";
            }
            objArr7[0] = price;
            textView10.setText(context7.getString(R.string.buy_premium_activity_dollar_sign_prefix, objArr7));
            // Selects the coupon's plan so its card gets the white stroke, overriding any earlier
            // choice.
            setSelectedPlan(type);
            Object selectedLayout;
            // selectedPlan now equals type, so this picks the same card as above; here default
            // falls back to lifetime instead of throwing.
            switch (switchMap[this.selectedPlan.ordinal()]) {
                case 1:
                    selectedLayout = this.binding.monthlySubscriptionLayout;
                    break;
                case 2:
                    selectedLayout = this.binding.yearlySubscriptionLayout;
                    break;
                default:
                    selectedLayout = this.binding.lifetimeSubscriptionLayout;
                    break;
            }
            ConstraintLayout view = ((PriceCardBinding) selectedLayout).getRoot();
            // Shake the selected plan to draw attention to the discount.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 8.0f, 0.0f, -8.0f, 0.0f);
            ofFloat.setRepeatCount(30);
            ofFloat.setDuration(30L);
            ofFloat.start();
        }
    }

    public final CouponWrapper getCoupon() {
        return this.coupon;
    }

    public final PremiumOptionType getSelectedPlan() {
        return this.selectedPlan;
    }

    /**
     * Refreshes the cards only when premiumOptions is already set; otherwise the coupon is stored
     * and takes effect on the next updatePrices call.
     */
    public final void setCoupon(CouponWrapper couponWrapper) {
        this.coupon = couponWrapper;
        if (this.premiumOptions == null) {
            return;
        }
        updatePrices();
    }

    /**
     * Keeps the field and the card strokes in step; a null plan is stored but leaves the strokes
     * as they were.
     */
    public final void setSelectedPlan(PremiumOptionType premiumOptionType) {
        this.selectedPlan = premiumOptionType;
        setBackgrounds(premiumOptionType);
    }

    /**
     * The array is sized to the enum's constant count and indexed by ordinal. Monthly, yearly and
     * lifetime map to 1, 2 and 3; any other constant stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$art$splashy$splashy$data$models$helper$PremiumOptionType;

        static {
            int[] iArr = new int[PremiumOptionType.values().length];
            iArr[PremiumOptionType.MONTHLY_OPTION.ordinal()] = 1;
            iArr[PremiumOptionType.YEARLY_OPTION.ordinal()] = 2;
            iArr[PremiumOptionType.LIFETIME_OPTION.ordinal()] = 3;
            $SwitchMap$art$splashy$splashy$data$models$helper$PremiumOptionType = iArr;
        }
    }
}
