/*
 * Builds the redeem-coupon sheet's view model for a ViewModelProvider. The three constructor
 * values are kept and handed, in the same order, to each PromoRedeemViewModel that create makes.
 */
package app.profilefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.billing.state.PromoCodeState;
import app.billing2.PaymentRepository;
import app.promo.PromoRedeemViewModel;

import io.reactivex.disposables.CompositeDisposable;

/** Creates the redeem-coupon sheet's PromoRedeemViewModel from the state, disposables and repository held here. */
public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    public final MutableLiveData<PromoCodeState> state;
    public final CompositeDisposable disposables;
    public final PaymentRepository paymentRepository;

    public ProfileViewModelFactory(MutableLiveData<PromoCodeState> state, CompositeDisposable disposables, PaymentRepository paymentRepository) {
        this.state = state;
        this.disposables = disposables;
        this.paymentRepository = paymentRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A modelClass that PromoRedeemViewModel cannot be assigned to, such as another screen's
        // view model, throws. PromoRedeemViewModel, or a supertype of it such as ViewModel, gets
        // the new instance.
        if (!modelClass.isAssignableFrom(PromoRedeemViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        return (T) new PromoRedeemViewModel(this.state, this.disposables, this.paymentRepository);
    }
}
