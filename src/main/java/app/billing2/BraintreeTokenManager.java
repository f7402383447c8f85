/*
 * Fetches a client token for the signed-in Firebase user and publishes the result on a
 * BehaviorSubject, and creates subscriptions through the billing API. The constructor starts the
 * first token request at once, and the result arrives through BillingCallback kind 0. All
 * token-request subscriptions go into the shared CompositeDisposable, so disposing it cancels
 * pending requests. createSubscription returns a cold Single that refreshes the current user after
 * a successful call.
 */
package app.billing2;

import app.network.BillingApi;
import app.photo.feed.ResponseHandler;
import app.settings2.UserProvider;
import app.support.RxSubscribeUtils;
import kotlin.jvm.internal.Intrinsics;
import app.support2.ReportCallback;
import app.user.PhotoListConsumer;

import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateClientTokenBody;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateSubscriptionBody;
import art.splashy.splashy.data.billing.models.braintree.BraintreeToken;

import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Single;

import io.reactivex.internal.functions.Functions;

import logging.Logger;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;

import runtime.KotlinIntrinsics;

import io.reactivex.schedulers.Schedulers;

public final class BraintreeTokenManager {
    public final BillingApi apiService;
    public final CompositeDisposable disposable;
    public final UserProvider userUseCase;
    /**
     * Holds the latest Success or Error; before the first response it has no value, and new
     * observers wait.
     */
    public final BehaviorSubject<BraintreeToken> tokenSubject;

    public BraintreeTokenManager(BillingApi splashyApiService, CompositeDisposable disposable, UserProvider getUserUseCase) {
        KotlinIntrinsics.checkParameterNotNull(splashyApiService, "splashyApiService");
        KotlinIntrinsics.checkParameterNotNull(disposable, "disposable");
        KotlinIntrinsics.checkParameterNotNull(getUserUseCase, "getUserUseCase");
        this.apiService = splashyApiService;
        this.disposable = disposable;
        this.userUseCase = getUserUseCase;
        // Must be created before requestClientToken runs, because the success callback writes to
        // this subject.
        this.tokenSubject = BehaviorSubject.create();
        requestClientToken(false);
    }

    /**
     * The flag is only handed to the error consumer along with this manager; the constructor
     * passes false and BillingCallback kind 1 passes true.
     */
    public final void requestClientToken(final boolean isDone) {
        Logger.log("create client token");
        FirebaseUser ifUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user or a null uid, nothing is requested and the subject keeps
        // whatever value it had.
        if (ifUser != null) {
            String uid = ifUser.getUid();
            if (uid != null) {
                Logger.log(Intrinsics.stringPlus("uid ", uid));
                // The call runs on the io scheduler and then goes through ReportCallback.ONE.
                // retry(3L) resubscribes up to three times, so there are at most four attempts.
                // The result then goes to BillingCallback kind 0 on success and to
                // PhotoListConsumer on error.
                RxSubscribeUtils.addTo(this.apiService.createClientToken(new CreateClientTokenBody(uid)).subscribeOn(Schedulers.io()).map(ReportCallback.ONE).retry(3L).subscribe(new BillingCallback(this, 0), new PhotoListConsumer(isDone, this)), this.disposable);
            }
        }
    }

    /**
     * Nothing is sent until the returned Single is subscribed. The user lookup, however, happens
     * now, when the method is called.
     */
    public final Single<Unit> createSubscription(String paymentMethodNonce, String planId) {
        FirebaseUser ifUser = FirebaseAuth.getInstance().getCurrentUser();
        String uid;
        Single single;
        if (ifUser != null && (uid = ifUser.getUid()) != null) {
            // The body takes uid, nonce and plan, the parameter order.
            Single response = this.apiService.createSubscription(new CreateSubscriptionBody(uid, paymentMethodNonce, planId));
            // Each response goes through ResponseHandler.API_RESULT, which supplies the next
            // Single whose value or error reaches subscribers.
            SingleFlatMap mapped = new SingleFlatMap<>(response, ResponseHandler.API_RESULT);
            single = new SingleDoOnSuccess<>(mapped, new BillingCallback(this, 4));
        } else {
            // Without a signed-in user, every subscriber gets an error carrying a Throwable with
            // no message, and no request is made.
            single = new SingleError<>(Functions.justCallable(new Throwable()));
        }
        return single;
    }
}
