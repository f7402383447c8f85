package refresh;

import app.billing2.PaymentRepository;

import art.splashy.splashy.data.billing.models.api.responses.promo_codes.RedeemCouponDetails;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * After a promo code is redeemed the server has changed the user's plan: the signed-in user is fetched again, and the
 * redeemed coupon is passed on.
 */
public final class RefreshUserFunction implements Function<RedeemCouponDetails, SingleSource<RedeemCouponDetails>> {
    public final PaymentRepository repository;

    public RefreshUserFunction(PaymentRepository repository) {
        this.repository = repository;
    }

    @Override
    public SingleSource<RedeemCouponDetails> apply(RedeemCouponDetails details) {
        repository.userUseCase.refreshCurrentUser();
        return Single.just(details);
    }
}
