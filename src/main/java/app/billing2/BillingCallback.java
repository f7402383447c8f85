/*
 * Turns Rx callbacks into actions on a BraintreeTokenManager, with the kind field picking the
 * action. Kind 0 wraps a received token string in a Success and pushes it to the manager's token
 * subject. Kind 1 asks the manager for a fresh client token, and kind 2 pushes the Error marker.
 * Kinds 3, 4 and any other value refresh the current user. The manager uses kind 0 as the success
 * handler of its client-token request and kind 4 after a subscription succeeds.
 */
package app.billing2;

import art.splashy.splashy.data.billing.models.braintree.BraintreeToken;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import runtime.KotlinIntrinsics;

/**
 * Handles the results of the Braintree token and subscription requests; {@code kind} picks the handler.
 */
public final class BillingCallback implements Consumer {
    /**
     * Fixed at construction; accept switches on it for every call, so one instance always runs the
     * same branch.
     */
    public final int kind;
    public final BraintreeTokenManager manager;

    public BillingCallback(BraintreeTokenManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                BraintreeTokenManager target = this.manager;
                // Kind 0 expects the emitted value to be a String; any other type fails here with
                // a ClassCastException before the subject is touched.
                String it = (String) obj;
                KotlinIntrinsics.checkParameterNotNull(target, "this$0");
                BehaviorSubject<BraintreeToken> valueSubject = target.tokenSubject;
                KotlinIntrinsics.checkExpressionNotNull(it, "token");
                // BehaviorSubject keeps this latest value, so observers that subscribe later still
                // get the most recent Success.
                valueSubject.onNext(new BraintreeToken.Success(it));
                return;
            }
            case 1: {
                BraintreeTokenManager target = this.manager;
                KotlinIntrinsics.checkParameterNotNull(target, "this$0");
                // The incoming value is ignored; true is passed as the isDone flag of the new
                // request, unlike the false the manager's constructor passes.
                target.requestClientToken(true);
                return;
            }
            case 2: {
                BraintreeTokenManager target = this.manager;
                Throwable th = (Throwable) obj;
                KotlinIntrinsics.checkParameterNotNull(target, "this$0");
                // Observers only see the shared Error singleton, so they cannot tell failures
                // apart by cause.
                target.tokenSubject.onNext(BraintreeToken.Error.INSTANCE);
                return;
            }
            case 3: {
                BraintreeTokenManager target = this.manager;
                KotlinIntrinsics.checkParameterNotNull(target, "this$0");
                target.userUseCase.refreshCurrentUser();
                return;
            }
            case 4: {
                BraintreeTokenManager target = this.manager;
                KotlinIntrinsics.checkParameterNotNull(target, "this$0");
                target.userUseCase.refreshCurrentUser();
                return;
            }
            // Catches every kind other than 0 to 4, for example 5 or -1, and behaves exactly like
            // kinds 3 and 4.
            default: {
                BraintreeTokenManager target = this.manager;
                KotlinIntrinsics.checkParameterNotNull(target, "this$0");
                target.userUseCase.refreshCurrentUser();
                return;
            }
        }
    }
}
