/*
 * Confirms Play purchases with the billing backend and starts store lookups for coupons.
 * verifyPurchase builds a cold Single from the signed-in user's uid, the purchase token and a plan
 * id. It runs on the io scheduler with up to three retries and maps the response through
 * TaskAdapter.CHECK_PAYMENT to a Boolean. When there is no user, it returns a Single that fails.
 */
package app.billing2;

import app.base.TaskAdapter;

import app.callbacks.CallbackDispatcher;
import app.di2.BillingClientWrapper;
import app.network.BillingApi;
import app.settings2.UserProvider;

import art.splashy.splashy.data.billing.models.api.requests.CreateAndroidPaymentBody;
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper;
import art.splashy.splashy.data.models.helper.PremiumOptionType;

import com.google.firebase.auth.FirebaseUser;

import com.android.billingclient.api.Purchase;
import com.google.common.collect.k0_2;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Single;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import yn.t_2;

import runtime.KotlinIntrinsics;

import io.reactivex.schedulers.Schedulers;

public final class PurchaseManager {
    public final BillingApi apiService;
    public final BillingClientWrapper billingClientWrapper;
    public final UserProvider userUseCase;

    public PurchaseManager(BillingApi splashyApiService, BillingClientWrapper billingClientWrapper2, UserProvider getUserUseCase) {
        KotlinIntrinsics.checkParameterNotNull(splashyApiService, "splashyApiService");
        KotlinIntrinsics.checkParameterNotNull(billingClientWrapper2, "billingClientWrapper");
        KotlinIntrinsics.checkParameterNotNull(getUserUseCase, "getUserUseCase");
        this.apiService = splashyApiService;
        this.billingClientWrapper = billingClientWrapper2;
        this.userUseCase = getUserUseCase;
    }

    /**
     * The uid is read when the method is called, while the request goes out only when the returned
     * Single is subscribed.
     */
    public final Single<Boolean> verifyPurchase(Purchase purchase) {
        FirebaseUser ifUser = FirebaseAuth.getInstance().getCurrentUser();
        String uid = ifUser == null ? null : ifUser.getUid();
        if (uid != null) {
            String planIdFrom = t_2.x(purchase.getSkus());
            String purchaseToken = purchase.getPurchaseToken();
            // Both values are checked before the request body is built, so a missing token or plan
            // id stops the call before any network work.
            KotlinIntrinsics.checkExpressionNotNull(purchaseToken, "purchase.purchaseToken");
            KotlinIntrinsics.checkExpressionNotNull(planIdFrom, "planId");
            // The body takes uid, plan id and purchase token, in that order.
            Single payment = this.apiService.createAndroidPayment(new CreateAndroidPaymentBody(uid, planIdFrom, purchaseToken));
            // retry(3L) resubscribes to the payment call after an error, so the backend may see
            // the same token up to four times.
            Single retried = new SingleSubscribeOn<>(payment, Schedulers.io()).retry(3L);
            // CallbackDispatcher receives this manager and runs only after a mapped value is
            // emitted, never on error.
            return new SingleDoOnSuccess<>(new SingleMap<>(retried, TaskAdapter.CHECK_PAYMENT), new CallbackDispatcher(this));
        }
        // This error carries an empty message, so subscribers see the same failure whatever the
        // cause of the missing uid.
        return new SingleError<>(Functions.justCallable(new Throwable("")));
    }

    /**
     * Returns nothing; only the coupon's plan id and type are read.
     */
    public final void applyCoupon(CouponWrapper coupon) {
        // Loads the store's details of the single plan id, so that it can be bought: as a one-time
        // "inapp" product for the lifetime option and as "subs" for every other type.
        this.billingClientWrapper.querySkuDetails(k0_2.j(coupon.getPlanId()), coupon.getType() == PremiumOptionType.LIFETIME_OPTION ? "inapp" : "subs");
    }
}
