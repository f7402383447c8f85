package app.billing2;

import app.network.BillingApi;
import app.photo.feed.ResponseHandler;
import app.settings2.UserProvider;
import app.support.RxSubscribeUtils;
import app.support.StringUtils;
import app.support2.ReportCallback;
import app.user.PhotoListConsumer;

import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateClientTokenBody;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateSubscriptionBody;
import art.splashy.splashy.data.billing.models.braintree.BraintreeToken;

import auth.AuthUser;

import com.google.firebase.auth.FirebaseAuth;

import disposables.DisposableBag;

import functional.ValueSupplier;

import functions.FunctionUtils;

import logging.Logger;

import operators.SingleMapper;
import operators.SingleSuccessHook;
import operators.SingleWrap;

import reactive.RxSingle;

import results.ActivityResultWrapper;

import runtime.KotlinIntrinsics;

import schedulers.SchedulerProvider;

import subjects.ValueSubject;

/**
 * Holds the latest Braintree client token in tokenSubject and starts fetching one as soon as it is
 * built.
 */
public final class BraintreeTokenManager {
    public final BillingApi apiService;
    public final DisposableBag disposable;
    public final UserProvider userUseCase;
    public final ValueSubject<BraintreeToken> tokenSubject;

    public BraintreeTokenManager(BillingApi splashyApiService, DisposableBag disposable, UserProvider getUserUseCase) {
        KotlinIntrinsics.checkParameterNotNull(splashyApiService, "splashyApiService");
        KotlinIntrinsics.checkParameterNotNull(disposable, "disposable");
        KotlinIntrinsics.checkParameterNotNull(getUserUseCase, "getUserUseCase");
        this.apiService = splashyApiService;
        this.disposable = disposable;
        this.userUseCase = getUserUseCase;
        // The subject has to exist before the request below, because the result callbacks publish
        // into it.
        this.tokenSubject = ValueSubject.create();
        requestClientToken(false);
    }

    public final void requestClientToken(final boolean isDone) {
        Logger.log("create client token");
        // With no signed-in user or a null uid, nothing is requested and tokenSubject gets neither
        // Success nor Error.
        AuthUser ifUser = FirebaseAuth.getInstance().f;
        if (ifUser != null) {
            String uid = ifUser.getUid();
            if (uid != null) {
                Logger.log(StringUtils.concat("uid ", uid));
                // Runs on the IO scheduler, and retry(3) resubscribes up to three times, so there
                // are up to four calls. The token goes to kind 0, and the final error goes to
                // PhotoListConsumer with isDone.
                RxSubscribeUtils.subscribe(this.apiService.createClientToken(new CreateClientTokenBody(uid)).subscribeOn(SchedulerProvider.IO).map(ReportCallback.ONE).retry(3L).subscribe(new BillingCallback(this, 0), new PhotoListConsumer(isDone, this)), this.disposable);
            }
        }
    }

    /**
     * Without a signed-in user this fails with a bare Throwable and makes no network call.
     */
    public final RxSingle<ActivityResultWrapper> createSubscription(String paymentMethodNonce, String planId) {
        AuthUser ifUser = FirebaseAuth.getInstance().f;
        String uid;
        RxSingle single;
        if (ifUser != null && (uid = ifUser.getUid()) != null) {
            // The body takes uid, planId and nonce, which is not the parameter order.
            RxSingle response = this.apiService.createSubscription(new CreateSubscriptionBody(uid, planId, paymentMethodNonce));
            SingleMapper mapped = new SingleMapper<>(response, ResponseHandler.BASIC_RESPONSE_MAPPER);
            // Once the mapped response succeeds, kind 4 refreshes the current user.
            single = new SingleSuccessHook<>(mapped, new BillingCallback(this, 4));
        } else {
            single = new SingleWrap<>((ValueSupplier) new FunctionUtils.ConstantValue<>(new Throwable()));
        }
        return single;
    }
}
