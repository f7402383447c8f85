/*
 * Builds the premium screen's view model for a ViewModelProvider. The eight values given to the
 * constructor are kept in final fields and passed, in the same order, to each BuyPremiumViewModel
 * that create makes. Nothing is built until the provider calls create, and no field is changed
 * after construction.
 */
package app.premium;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.billing2.BraintreeTokenManager;
import app.billing2.PurchaseManager;
import app.di4.AppDependencies;
import app.premium.purchase.BuyPremiumViewModel;
import app.premium.state.PurchaseState;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;

import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import io.reactivex.disposables.CompositeDisposable;

/** Creates the premium screen's BuyPremiumViewModel from the screen's args and the collaborators held here. */
public final class BuyPremiumViewModelFactory implements ViewModelProvider.Factory {
    public final BuyPremiumActivity.Args args;
    public final UserProvider getUserUseCase;
    public final PurchaseManager purchasePremiumWithGoogleUseCase;
    public final SubjectRegistry rxBus;
    public final AppDependencies getFirebaseSettingsUseCase;
    public final MutableLiveData<PurchaseState> state;
    public final CompositeDisposable disposables;
    public final BraintreeTokenManager purchasePremiumWithBraintreeUseCase;

    public BuyPremiumViewModelFactory(BuyPremiumActivity.Args args, UserProvider getUserUseCase, PurchaseManager purchasePremiumWithGoogleUseCase,
            SubjectRegistry rxBus, AppDependencies getFirebaseSettingsUseCase, MutableLiveData<PurchaseState> state, CompositeDisposable disposables,
            BraintreeTokenManager purchasePremiumWithBraintreeUseCase) {
        this.args = args;
        this.getUserUseCase = getUserUseCase;
        this.purchasePremiumWithGoogleUseCase = purchasePremiumWithGoogleUseCase;
        this.rxBus = rxBus;
        this.getFirebaseSettingsUseCase = getFirebaseSettingsUseCase;
        this.state = state;
        this.disposables = disposables;
        this.purchasePremiumWithBraintreeUseCase = purchasePremiumWithBraintreeUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes when modelClass is BuyPremiumViewModel or one of its supertypes, so
        // create(ViewModel.class) still yields a BuyPremiumViewModel. A request for any other view
        // model class fails with IllegalArgumentException.
        if (!modelClass.isAssignableFrom(BuyPremiumViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // The cast to T is unchecked but holds after the check above. Each view model created gets
        // the same state and disposables objects, so two calls give view models that share them.
        return (T) new BuyPremiumViewModel(this.args, this.getUserUseCase, this.purchasePremiumWithGoogleUseCase, this.rxBus,
                this.getFirebaseSettingsUseCase, this.state, this.disposables, this.purchasePremiumWithBraintreeUseCase);
    }
}
