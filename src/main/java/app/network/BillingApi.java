package app.network;

import art.splashy.splashy.data.billing.models.api.requests.CreateAndroidPaymentBody;
import art.splashy.splashy.data.billing.models.api.requests.ValidatePaymentBody;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateBraintreeUserBody;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateClientTokenBody;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateSubscriptionBody;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateTransactionBody;
import art.splashy.splashy.data.billing.models.api.requests.braintree.DeleteSubscriptionBody;
import art.splashy.splashy.data.billing.models.api.requests.promo_codes.RedeemPromoCodeBody;
import art.splashy.splashy.data.billing.models.api.responses.CreateAndroidPaymentResponse;
import art.splashy.splashy.data.billing.models.api.responses.CreateClientTokenResponse;
import art.splashy.splashy.data.billing.models.api.responses.ValidatePaymentResponse;
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.RedeemCouponResponse;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;
import art.splashy.splashy.data.models.api.requests.users.CreateUserDeviceBody;
import art.splashy.splashy.data.models.api.responses.BasicApiResponse;

import qr.a_2;
import qr.h_2;
import qr.o_2;
import qr.s_2;

public interface BillingApi {
  @o_2("payments/android")
  an.o_2<CreateAndroidPaymentResponse> createAndroidPayment(@a_2 CreateAndroidPaymentBody body);

  @o_2("payments/validate")
  an.o_2<ValidatePaymentResponse> validatePayment(@a_2 ValidatePaymentBody body);

  @o_2("payments/transaction")
  an.o_2<BasicApiResponse> createTransaction(@a_2 CreateTransactionBody body);

  @o_2("user")
  an.o_2<BasicApiResponse> createUser(@a_2 CreateUserBody body);

  @o_2("payments/subscription")
  an.o_2<BasicApiResponse> createSubscription(@a_2 CreateSubscriptionBody body);

  @o_2("payments/token")
  an.o_2<CreateClientTokenResponse> createClientToken(@a_2 CreateClientTokenBody body);

  @h_2(hasBody = true, method = "DELETE", path = "payments/subscription/{subscriptionId}")
  an.o_2<BasicApiResponse> deleteSubscription(@s_2("subscriptionId") String subscriptionId, @a_2 DeleteSubscriptionBody deleteSubscriptionBody);

  @o_2("promo")
  an.o_2<RedeemCouponResponse> redeemPromoCode(@a_2 RedeemPromoCodeBody body);

  @o_2("user/device")
  an.o_2<BasicApiResponse> createUserDevice(@a_2 CreateUserDeviceBody body);

  @o_2("user/braintree")
  an.o_2<BasicApiResponse> createBraintreeUser(@a_2 CreateBraintreeUserBody body);
}
