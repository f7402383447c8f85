/*
 * Drives the cancel-subscription confirmation screen, acting both as a click consumer and as an
 * observer of request state. As a consumer, kind 0 logs an analytics event and, when the cached
 * user has a subscription ID, sends a delete-subscription request on the IO scheduler, with
 * results delivered on the main thread to handlers bound to the account view model. Every other
 * kind sends the screen back. As an observer, each Result update shows or hides the loader
 * overlay, shows a snackbar on error or completion, and after completion schedules a delayed
 * runnable on the activity.
 */
package cancelsubscription;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.account.AccountViewModel;
import app.account.ViewModelConsumer;
import app.billing2.BillingCallback;
import app.billing2.BraintreeTokenManager;
import app.state2.Result;
import app.support.RxSubscribeUtils;
import app.support2.ResultCallback;
import app.ui.SnackbarUtilsKt;

import art.splashy.splashy.R;
import art.splashy.splashy.data.billing.models.api.requests.braintree.DeleteSubscriptionBody;
import art.splashy.splashy.data.models.firebase.PaymentInfo;
import art.splashy.splashy.features.views.cancel_subscription_confirmation.views.CancelSubscriptionConfirmationActivity;

import kotlinjvm.KotlinIntrinsics;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Consumer;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.schedulers.Schedulers;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import appcontext.AppContextHolder;

import analytics.AnalyticsProvider;

import kotlin.Unit;

import com.google.firebase.auth.FirebaseUser;

public final class CancelSubscriptionHandler implements Observer<Result>, Consumer<Unit> {

    /**
     * kind selects the branch in accept: 0 runs the cancellation request, and any other value goes
     * back.
     */
    public CancelSubscriptionHandler(final CancelSubscriptionConfirmationActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    public final int kind;
    public final CancelSubscriptionConfirmationActivity activity;

    @Override
    public void accept(final Unit it) {
        switch (kind) {
            case 0:
                final CancelSubscriptionConfirmationActivity $this$confirm = this.activity;
                final Unit it1 = it;
                KotlinIntrinsics.checkNotNullParameter($this$confirm, "this$0");
                final AccountViewModel viewModel2 = $this$confirm.viewModel;
                // Throws if the activity's viewModel was never assigned, before anything is logged
                // or sent.
                if (viewModel2 == null) {
                    KotlinIntrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                AnalyticsProvider.from(AppContextHolder.INSTANCE).logEvent("settings_confirm_cancel_premium", null);
                final PaymentInfo payment = viewModel2.userUseCase.getCachedUser().getPayment();
                // With no payment info or no subscription ID, the event is still logged but no
                // request is made and the view model state does not change.
                if (payment != null) {
                    final String subscriptionId = payment.getSubscriptionId();
                    if (subscriptionId != null) {
                        final BraintreeTokenManager purchasePremiumUseCase = viewModel2.purchasePremiumUseCase;
                        // Dereferences the use case so that a null one fails here, before any
                        // request is built.
                        purchasePremiumUseCase.getClass();
                        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                        String uId;
                        final Single requestObservable;
                        // The signed-in user's UID goes into the request body. When there is no
                        // user or no UID, an error Single is built instead, so the failure still
                        // reaches the same error handler below.
                        if (firebaseUser != null && (uId = firebaseUser.getUid()) != null) {
                            requestObservable = new SingleDoOnSuccess<>(
                                new SingleFlatMap<>(
                                    purchasePremiumUseCase.apiService.deleteSubscription(subscriptionId, new DeleteSubscriptionBody(uId)),
                                    ResultCallback.ONE
                                ), new BillingCallback(purchasePremiumUseCase, 3));
                        } else {
                            requestObservable = new SingleError<>((Callable) new fn.a_2.h_2<>(new Throwable()));
                        }
                        // subscribeOn moves the network call onto the IO pool, and observeOn
                        // brings the results back so the handlers run on the main thread.
                        final Single source = new SingleSubscribeOn<>(requestObservable, Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        // ViewModelConsumer kinds 0, 1 and 2 serve as the on-subscribe, success
                        // and error handlers respectively.
                        final ViewModelConsumer onSubscribe = new ViewModelConsumer(viewModel2, 0);
                        final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ViewModelConsumer(viewModel2, 1), new ViewModelConsumer(viewModel2, 2));
                        // Follows RxJava's own subscribe wrapper: a NullPointerException passes
                        // through, fatal errors are rethrown by throwIfFatal, and any other
                        // throwable is wrapped in a NullPointerException with it as the cause.
                        try {
                            new SingleDoOnSubscribe<>(source, onSubscribe).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            NullPointerException failure = new NullPointerException("subscribeActual failed");
                            failure.initCause(e);
                            throw failure;
                        }
                        // Adding the observer to the view model's disposables lets the view model
                        // dispose of this request together with its other subscriptions.
                        RxSubscribeUtils.addTo(observer, viewModel2.disposables);
                    }
                }
                break;

            case 1:
            case 2:
            default:
                final CancelSubscriptionConfirmationActivity $this$back = this.activity;
                final Unit it2 = it;
                KotlinIntrinsics.checkNotNullParameter($this$back, "this$0");
                $this$back.onBackPressed();
                break;
        }
    }

    @Override
    public void onChanged(Result resource) {
        final CancelSubscriptionConfirmationActivity $this$serverResponse = this.activity;
        KotlinIntrinsics.checkNotNullParameter($this$serverResponse, "this$0");
        KotlinIntrinsics.checkNotNullExpression(resource, "it");
        // Idle shows the loader overlay, which stays visible until an Error or Loading update
        // arrives.
        if (KotlinIntrinsics.areEqual(resource, Result.Idle.INSTANCE)) {
            ConstraintLayout root = (ConstraintLayout) $this$serverResponse.getBinding().loaderView.root;
            KotlinIntrinsics.checkNotNullExpression(root, "binding.loaderView.root");
            root.setVisibility(View.VISIBLE);
        } else if (resource instanceof Result.Error) {
            final Result.Error error = (Result.Error) resource;
            ConstraintLayout root2 = (ConstraintLayout) $this$serverResponse.getBinding().loaderView.root;
            KotlinIntrinsics.checkNotNullExpression(root2, "binding.loaderView.root");
            root2.setVisibility(View.GONE);
            SnackbarUtilsKt.showSnackbar(
                $this$serverResponse, R.string.generic_error_text, null, 0, null, null, 30);
        }
        else {
            // Loading is treated as completion here. Any other Result type ends in
            // NoWhenBranchMatchedException.
            if (!KotlinIntrinsics.areEqual(resource, Result.Loading.INSTANCE))
                throw new NoWhenBranchMatchedException();
            ConstraintLayout root3 = (ConstraintLayout) $this$serverResponse.getBinding().loaderView.root;
            KotlinIntrinsics.checkNotNullExpression(root3, "binding.loaderView.root");
            root3.setVisibility(View.GONE);
            SnackbarUtilsKt.showSnackbar(
                    $this$serverResponse, R.string.cancel_subscription_confirmation_message, null, 0, null, null, 30);
            // After 1500 ms, a runnable bound to the activity runs on a Handler created on the
            // current thread, so the confirmation snackbar is on screen first.
            new Handler().postDelayed(new androidx.activity.c_2($this$serverResponse), 1500);
        }
    }
}
