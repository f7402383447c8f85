package app.support2;

import app.user.UserRepository;

import art.splashy.splashy.data.billing.models.api.responses.ValidatePaymentResponse;
import art.splashy.splashy.data.models.firebase.SplashyUser;

import io.reactivex.functions.Function;

/** After the server validated the user's payment: the user stays premium only when the payment is valid. */
public final class ValidatedUserMapper implements Function<ValidatePaymentResponse, SplashyUser> {
    public final SplashyUser user;
    public final UserRepository userRepository;

    public ValidatedUserMapper(SplashyUser user, UserRepository userRepository) {
        this.user = user;
        this.userRepository = userRepository;
    }

    @Override
    public SplashyUser apply(ValidatePaymentResponse response) {
        user.setPremium(Boolean.TRUE.equals(response.isValid()));
        return user;
    }
}
