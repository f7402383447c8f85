/*
 * Drives the premium purchase screen by turning Rx streams into PurchaseState values on the state
 * LiveData. The constructor subscribes to four sources: Firebase settings, Google Play purchase
 * lists, billing errors, and user updates from the subject registry. Each subscription passes its
 * values and errors to a PremiumPurchaseHandler whose kind number picks the reaction. The coupon,
 * settings and skuDetails fields are mutable state that those handlers read and write. Every
 * subscription goes into disposables, which onCleared tears down.
 */
package app.premium.purchase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.premium.state.PurchaseState;
import app.support.RxSubscribeUtils;
import app.support.SubjectUtils;
import app.support2.ResultCallback;
import app.wallpaper3.UserHolder;
import app.billing2.BraintreeTokenManager;
import app.billing2.PurchaseManager;
import app.di4.AppDependencies;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;

import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper;
import art.splashy.splashy.data.models.firebase.PaymentInfo;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import com.android.billingclient.api.SkuDetails;

public final class BuyPremiumViewModel extends ViewModel {
   public final BuyPremiumActivity.Args args;
   public final UserProvider getUserUseCase;
   public final PurchaseManager purchasePremiumWithGoogleUseCase;
   public final SubjectRegistry rxBus;
   public final AppDependencies getFirebaseSettingsUseCase;
   public final MutableLiveData<PurchaseState> state;
   public final CompositeDisposable disposables;
   public final BraintreeTokenManager purchasePremiumWithBraintreeUseCase;
   /**
    * Set only when the cached user's payment carries a promo price; handlers report it as
    * hasCoupon 1 when non-null and 0 when null.
    */
   public CouponWrapper coupon;
   public SplashySettings settings;
   /**
    * Handlers skip their analytics events while this is null.
    */
   public SkuDetails skuDetails;

   @Override
   public void onCleared() {
      // Clearing disposes the current subscriptions. Disposing then marks the composite itself as
      // finished, so anything added afterwards is disposed at once.
      this.disposables.clear();
      this.disposables.dispose();
   }

   /**
    * Passes the throwable to rr.a_2.c before publishing Failed. setValue is allowed by LiveData
    * only on the main thread, so callers must already be there.
    */
   public final void reportError(Throwable it) {
      rr.a_2.c(it);
      this.state.setValue(new PurchaseState.Failed(it));
   }

   public BuyPremiumViewModel(BuyPremiumActivity.Args args, UserProvider getUserUseCase, PurchaseManager purchasePremiumWithGoogleUseCase, SubjectRegistry rxBus, AppDependencies getFirebaseSettingsUseCase, MutableLiveData<PurchaseState> data, CompositeDisposable disposables, BraintreeTokenManager purchasePremiumWithBraintreeUseCase) {
      super();
      this.args = args;
      this.getUserUseCase = getUserUseCase;
      this.purchasePremiumWithGoogleUseCase = purchasePremiumWithGoogleUseCase;
      this.rxBus = rxBus;
      this.getFirebaseSettingsUseCase = getFirebaseSettingsUseCase;
      this.state = data;
      this.disposables = disposables;
      this.purchasePremiumWithBraintreeUseCase = purchasePremiumWithBraintreeUseCase;
      // Kind 2 stores each emitted SplashySettings and publishes it. Kind 3 reports stream errors.
      Observable flow = this.getFirebaseSettingsUseCase.firebaseSettings.settingsSubject.subscribeOn(un.a_2.c).observeOn(zm.b_2.a());
      RxSubscribeUtils.addTo(flow.subscribe(new PremiumPurchaseHandler(this, 2), new PremiumPurchaseHandler(this, 3), fn.a_2.c), disposables);
      // Each purchase list is flatMapped through kind 5's apply into a verification result. Kind 6
      // then reacts to a true result, and kind 7 handles errors.
      flow = SubjectUtils.asObservable(this.purchasePremiumWithGoogleUseCase.billingClientWrapper.getPurchasesSubject()).subscribeOn(un.a_2.c);
      RxSubscribeUtils.addTo(flow.flatMap(new PremiumPurchaseHandler(this, 5)).observeOn(zm.b_2.a()).subscribe(new PremiumPurchaseHandler(this, 6), new PremiumPurchaseHandler(this, 7), fn.a_2.c), disposables);
      // The cached user is dereferenced without a check, so this constructor requires
      // getCachedUser to return a user.
      SplashyUser user = this.getUserUseCase.getCachedUser();
      PaymentInfo payment = user.getPayment();
      if (payment != null) {
         Number promoPrice = payment.getPromoPrice();
         if (promoPrice != null) {
            promoPrice.doubleValue();
            // The coupon is built from the whole user. It is published with postValue and then
            // handed to the purchase manager, so later Google purchases use it.
            CouponWrapper wrapper = new CouponWrapper(user);
            this.coupon = wrapper;
            data.postValue(new PurchaseState.CouponApplied(wrapper));
            purchasePremiumWithGoogleUseCase.applyCoupon(this.coupon);
         }
      }

      // Kind 0 receives (code, message) pairs from the billing client's error subject. Kind 1
      // reports failures of the stream itself.
      flow = SubjectUtils.asObservable(purchasePremiumWithGoogleUseCase.billingClientWrapper.getErrorSubject());
      RxSubscribeUtils.addTo(flow.observeOn(zm.b_2.a()).subscribe(new PremiumPurchaseHandler(this, 0), new PremiumPurchaseHandler(this, 1), fn.a_2.c), disposables);
      // UserHolder events are mapped with ResultCallback.SEVEN; kind 4 casts the result to
      // SplashyUser. Errors go to fn.a_2.e instead of reportError.
      flow = rxBus.observeSubject(UserHolder.class).map(ResultCallback.SEVEN);
      RxSubscribeUtils.addTo(flow.subscribeOn(un.a_2.c).observeOn(zm.b_2.a()).subscribe(new PremiumPurchaseHandler(this, 4), fn.a_2.e, fn.a_2.c), disposables);
   }
}
