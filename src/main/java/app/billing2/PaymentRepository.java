/*
 * Holds the billing API and the user provider it is built with. The constructor checks both
 * arguments for null before storing them, and the class has no further behaviour.
 */
package app.billing2;

import app.network.BillingApi;
import app.settings2.UserProvider;

import runtime.KotlinIntrinsics;

public final class PaymentRepository {
    public final BillingApi apiService;
    public final UserProvider userUseCase;

    public PaymentRepository(BillingApi splashyApiService, UserProvider getUserUseCase) {
        KotlinIntrinsics.checkParameterNotNull(splashyApiService, "splashyApiService");
        KotlinIntrinsics.checkParameterNotNull(getUserUseCase, "getUserUseCase");
        this.apiService = splashyApiService;
        this.userUseCase = getUserUseCase;
    }
}
