/*
 * Holds the picker's root layout and the bindings of its three price cards, each set once in the
 * constructor, so callers reach a card's views through the matching field.
 */
package layoutbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PriceCardBinding;

/** View binding of layout_premium_option_picker: the three included price cards. */
public final class PremiumOptionsBinding {
    public final ConstraintLayout root;
    public final PriceCardBinding lifetimeSubscriptionLayout;
    public final PriceCardBinding monthlySubscriptionLayout;
    public final PriceCardBinding yearlySubscriptionLayout;

    /**
     * The three cards share one type, so swapping two arguments still compiles but fills the wrong
     * card.
     */
    public PremiumOptionsBinding(ConstraintLayout root, PriceCardBinding lifetimeSubscriptionLayout,
            PriceCardBinding monthlySubscriptionLayout, PriceCardBinding yearlySubscriptionLayout) {
        this.root = root;
        this.lifetimeSubscriptionLayout = lifetimeSubscriptionLayout;
        this.monthlySubscriptionLayout = monthlySubscriptionLayout;
        this.yearlySubscriptionLayout = yearlySubscriptionLayout;
    }
}
