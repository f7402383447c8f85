/*
 * Models the outcome of applying a promo code as a small family of states: an idle singleton with
 * no data, an applied state holding a coupon, and an error state holding a throwable. Each nested
 * state calls the marker constructor with null, and the two payload states define value equality
 * over their single field.
 */
package app.billing.state;

import android.support.v4.media.b_2;

import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper;

import app.kotlin.KotlinIntrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PromoCodeState {
    public PromoCodeState() {
    }

    /**
     * The marker argument is ignored; passing null only runs the no-arg constructor, which is how
     * every nested state reaches it.
     */
    public PromoCodeState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class PromoCodeIdleState extends PromoCodeState {
        /**
         * Idle carries no data and does not override equals, so comparisons rely on identity;
         * reuse INSTANCE rather than constructing new ones.
         */
        public static final PromoCodeIdleState INSTANCE = new PromoCodeIdleState();

        public PromoCodeIdleState() {
            super(null);
        }
    }

    public static final class PromoCodeAppliedState extends PromoCodeState {
        public final CouponWrapper coupon;

        public PromoCodeAppliedState(CouponWrapper couponWrapper) {
            super(null);
            this.coupon = couponWrapper;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PromoCodeAppliedState)) return false;
            // areEqual accepts null on either side, so two applied states that both hold a null
            // coupon compare equal.
            if (!KotlinIntrinsics.areEqual(coupon, ((PromoCodeAppliedState) other).coupon)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null coupon hashes to 0, which keeps this consistent with equals treating two null
            // coupons as equal.
            return coupon == null ? 0 : coupon.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder reqState = b_2.a("ApplyPromoCodeSuccess(coupon=");
            reqState.append(coupon);
            reqState.append(')');
            return reqState.toString();
        }
    }

    public static final class PromoCodeErrorState extends PromoCodeState {
        public final Throwable error;

        public PromoCodeErrorState(Throwable error) {
            super(null);
            this.error = error;
        }

        @Override
        public boolean equals(Object dest) {
            if (this == dest) return true;
            if (!(dest instanceof PromoCodeErrorState)) return false;
            if (!KotlinIntrinsics.areEqual(error, ((PromoCodeErrorState) dest).error)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Unlike equals, this dereferences error directly, so hashCode requires a non-null
            // error.
            return error.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = b_2.a("Error(error=");
            builder.append(error);
            builder.append(')');
            return builder.toString();
        }
    }
}
