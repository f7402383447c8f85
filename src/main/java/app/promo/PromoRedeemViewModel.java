package app.promo;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.q0_2;

import app.billing.state.PromoCodeState;

import app.billing2.PaymentRepository;

import bf.i_2;

import bn.b_2;

/**
 * The state and disposables are supplied by the caller rather than created here, so other holders
 * may share them.
 */
public final class PromoRedeemViewModel extends q0_2 {
    public final b_2 disposables;

    public final e0_2<PromoCodeState> state;
    public final PaymentRepository redeemUseCase;

    public PromoRedeemViewModel(
            e0_2<PromoCodeState> data,
            b_2 disposables,
            PaymentRepository paymentRepository) {
        i_2.f(data, "data");
        i_2.f(disposables, "disposables");
        i_2.f(paymentRepository, "redeemPromoCodeUseCase");
        this.state = data;
        this.disposables = disposables;
        this.redeemUseCase = paymentRepository;
    }

    @Override
    public void c() {
        // Both calls act on the disposables instance passed in, so any other holder of it is
        // affected too.
        this.disposables.d();
        this.disposables.e();
    }
}
