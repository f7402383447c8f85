/*
 * Holds the promo-code state, the subscriptions made on its behalf and the repository used to
 * redeem codes; PromoRedeemConsumer writes state updates into it.
 */
package app.promo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.billing.state.PromoCodeState;

import app.billing2.PaymentRepository;

import bf.i_2;

import io.reactivex.disposables.CompositeDisposable;

public final class PromoRedeemViewModel extends ViewModel {
    public final CompositeDisposable disposables;

    public final MutableLiveData<PromoCodeState> state;
    public final PaymentRepository redeemUseCase;

    public PromoRedeemViewModel(
            MutableLiveData<PromoCodeState> data,
            CompositeDisposable disposables,
            PaymentRepository paymentRepository) {
        i_2.f(data, "data");
        i_2.f(disposables, "disposables");
        i_2.f(paymentRepository, "redeemPromoCodeUseCase");
        this.state = data;
        this.disposables = disposables;
        this.redeemUseCase = paymentRepository;
    }

    @Override
    public void onCleared() {
        // clear disposes the current subscriptions; dispose then marks the container as disposed,
        // so anything added later is disposed at once.
        this.disposables.clear();
        this.disposables.dispose();
    }
}
