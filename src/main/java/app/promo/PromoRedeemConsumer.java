/*
 * Rx consumer whose action code selects how an emitted value updates the view model's promo-code
 * LiveData. It either resets the state to idle, wraps a redeemed coupon's plan as applied state,
 * or wraps a throwable as error state. Every case uses setValue, so accept must run on the main
 * thread.
 */
package app.promo;

import androidx.lifecycle.MutableLiveData;

import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper;
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.RedeemCouponDetails;

import app.billing.state.PromoCodeState;

import bf.i_2;

import io.reactivex.functions.Consumer;

public final class PromoRedeemConsumer implements Consumer {
    // 0: redeem request subscribed, 1: coupon redeemed, anything else: redeem failed
    public final int action;
    public final PromoRedeemViewModel viewModel;

    public PromoRedeemConsumer(PromoRedeemViewModel promoRedeemViewModel, int action) {
        this.action = action;
        this.viewModel = promoRedeemViewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (this.action) {
            case 0: {
                // The emitted value is ignored in this case.
                PromoRedeemViewModel owner = this.viewModel;
                i_2.f(owner, "this$0");
                owner.state.setValue(PromoCodeState.PromoCodeIdleState.INSTANCE);
                return;
            }
            case 1: {
                PromoRedeemViewModel owner = this.viewModel;
                // For action 1 the value must be a RedeemCouponDetails, otherwise the cast throws
                // a ClassCastException.
                RedeemCouponDetails details = (RedeemCouponDetails) value;
                i_2.f(owner, "this$0");
                owner.state.setValue(new PromoCodeState.PromoCodeAppliedState(new CouponWrapper(details.getPlan())));
                return;
            }
            default: {
                PromoRedeemViewModel owner = this.viewModel;
                // Any action other than 0 or 1 expects the value to be a Throwable.
                Throwable error = (Throwable) value;
                i_2.f(owner, "this$0");
                MutableLiveData<PromoCodeState> state = owner.state;
                i_2.e(error, "error");
                state.setValue(new PromoCodeState.PromoCodeErrorState(error));
                return;
            }
        }
    }
}
