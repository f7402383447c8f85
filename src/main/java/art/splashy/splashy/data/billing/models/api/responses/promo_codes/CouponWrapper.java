package art.splashy.splashy.data.billing.models.api.responses.promo_codes;

import art.splashy.splashy.data.models.firebase.PaymentInfo;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.PremiumOptionType;

import bf.i_2;

/**
 * A wrapper class for holding information related to a coupon.
 *
 * <p>This class is used to bundle the plan ID, price, and premium option type associated with a
 * coupon, which is useful for representing active coupons applied by a user.</p>
 */
public final class CouponWrapper {
    public static final int $stable = 8;
    private String planId;
    private Double price;
    private PremiumOptionType type;

    /**
     * Constructor for creating a {@code CouponWrapper} from a {@code SplashyUser}.
     *
     * @param user The {@code SplashyUser} object containing payment and plan information.
     */
    public CouponWrapper(SplashyUser user) {
        i_2.f(user, "user");
        // This 0.0 never survives, because the lines below replace it. With no payment the price
        // ends up null, not zero.
        this.price = Double.valueOf(0.0d);
        // Each field calls getPayment() again and checks that result for null on its own. A user
        // without payment gets all three fields null.
        PaymentInfo payment = user.getPayment();
        this.planId = payment != null ? payment.getPlanId() : null;
        PaymentInfo payment2 = user.getPayment();
        this.price = payment2 != null ? payment2.getPromoPrice() : null;
        PaymentInfo payment3 = user.getPayment();
        this.type = payment3 != null ? payment3.getPlanType() : null;
    }

    public final String getPlanId() {
        return this.planId;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final PremiumOptionType getType() {
        return this.type;
    }

    public final void setPlanId(String planId) {
        this.planId = planId;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setType(PremiumOptionType type) {
        this.type = type;
    }

    /**
     * Constructor for creating a {@code CouponWrapper} from a {@code RedeemCouponPlan}.
     *
     * @param plan the plan
     */
    public CouponWrapper(RedeemCouponPlan plan) {
        i_2.f(plan, "plan");
        // The 0.0 is replaced at once by whatever the plan returns, null included.
        this.price = Double.valueOf(0.0d);
        this.planId = plan.getPlanId();
        this.price = plan.getPrice();
        this.type = plan.getType();
    }
}
