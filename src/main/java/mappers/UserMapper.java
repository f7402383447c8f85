package mappers;

import art.splashy.splashy.data.billing.models.api.responses.promo_codes.RedeemCouponDetails;
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.RedeemCouponResponse;

import io.reactivex.functions.Function;

/**
 * Turns the server's answer to a redeemed promo code into the coupon it gave. An answer that is not an explicit
 * success, or that names no coupon, fails with the server's message.
 */
public final class UserMapper implements Function<RedeemCouponResponse, RedeemCouponDetails> {
    public static final UserMapper INSTANCE = new UserMapper();

    private UserMapper() {
    }

    @Override
    public RedeemCouponDetails apply(RedeemCouponResponse response) throws Exception {
        RedeemCouponDetails details = response.getPromoCode();
        if (!Boolean.TRUE.equals(response.getSuccess()) || details == null) {
            String message = response.getMessage() != null ? response.getMessage() : response.getError();
            throw new Exception(message != null ? message : "");
        }
        return details;
    }
}
