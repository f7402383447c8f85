/*
 * Supplies the callbacks that fetchUser chains around a user load, all sharing one UserRepository:
 * accept resets the user on error, kind 1 decides whether a premium user's payment is revalidated,
 * and the default apply branch sets the user's status and publishes it.
 */
package app.user;

import art.splashy.splashy.data.billing.models.api.requests.ValidatePaymentBody;
import art.splashy.splashy.data.models.firebase.PaymentInfo;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.PremiumOptionType;
import art.splashy.splashy.data.models.helper.UserStatus;

import app.support2.ValidatedUserMapper;
import intrinsics.KotlinIntrinsics;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.util.Objects;

public final class UserStatusHandler
        implements Consumer, Function {
    /**
     * In fetchUser, 0 serves as the error callback, 1 as the flatMap step and 2 as the map step;
     * apply treats every kind other than 1 as the publish step.
     */
    public final int kind;
    public final UserRepository owner;

    public UserStatusHandler(UserRepository userRepository, int n) {
        this.kind = n;
        this.owner = userRepository;
    }

    @Override
    public Object apply(Object object) {
        Object result;
        switch (kind) {
            case 1: {
                UserRepository userRepository = owner;
                SplashyUser splashyUser = (SplashyUser)object;
                KotlinIntrinsics.requireNotNullParameter(userRepository, "this$0");
                // Non-lifetime premium users get their payment re-validated.
                if (splashyUser.isPremium()) {
                    PaymentInfo paymentInfo = splashyUser.getPayment();
                    // A missing payment gives a null plan type, which is not LIFETIME, so a
                    // premium user without payment data is revalidated too.
                    if ((paymentInfo != null ? paymentInfo.getPlanType() : null) != PremiumOptionType.LIFETIME_OPTION) {
                        ValidatePaymentBody body = new ValidatePaymentBody(splashyUser.getUuid());
                        Single validationCall = userRepository.splashyApiService.validatePayment(body);
                        Scheduler scheduler = Schedulers.io();
                        KotlinIntrinsics.requireNotNullExpression(scheduler, "io()");
                        Objects.requireNonNull(validationCall);
                        // The validation call is subscribed on the io scheduler; VALIDATE_PAYMENT
                        // turns an unsuccessful reply into an error, so the stream fails before
                        // reaching ValidatedUserMapper.
                        SingleSubscribeOn scheduled = new SingleSubscribeOn<>(validationCall, scheduler);
                        ResultHandler resultHandler = ResultHandler.VALIDATE_PAYMENT;
                        SingleMap validated = new SingleMap<>(scheduled, resultHandler);
                        ValidatedUserMapper userMapper = new ValidatedUserMapper(splashyUser, userRepository);
                        result = new SingleMap<>(validated, userMapper).toObservable();
                        KotlinIntrinsics.requireNotNullExpression(result, "splashyApiService.valida\u2026          .toObservable()");
                        // Leaves the switch so the ObservableJust fallback below is skipped.
                        break;
                    }
                }
                // Users who are not premium, or whose plan is LIFETIME, pass through unchanged as
                // a one-item stream.
                result = new ObservableJust<>(splashyUser);
                break;
            }
            default: {
                UserRepository userRepository = owner;
                SplashyUser splashyUser = (SplashyUser)object;
                KotlinIntrinsics.requireNotNullParameter(userRepository, "this$0");
                // Status comes only from isPremium and overrides whatever the user carried; for
                // example, an ANONYMOUS user that is not premium becomes LOGGED_IN.
                UserStatus userStatus = splashyUser.isPremium() ? UserStatus.PREMIUM : UserStatus.LOGGED_IN;
                splashyUser.setStatus(userStatus);
                // The same instance that was changed here is emitted and then returned.
                userRepository.userSubject.onNext(splashyUser);
                androidx.activity.i_2.f(userRepository.rxBus, splashyUser);
                result = splashyUser;
            }
        }
        return result;
    }

    @Override
    public void accept(Object object) {
        switch (kind) {
            default: {
                UserRepository userRepository = owner;
                Throwable throwable = (Throwable)object;
                KotlinIntrinsics.requireNotNullParameter(userRepository, "this$0");
                // Every kind reaches this branch, so any error passed to accept replaces the
                // current user with the anonymous one.
                userRepository.resetUser();
            }
        }
    }
}
