/*
 * Declares Retrofit POST endpoints for Android payments, payment validation, Braintree client
 * tokens, transactions, subscriptions, users, user devices and promo codes, plus one DELETE. Each
 * method takes its data as a @Body serialized by the Retrofit converter and returns a Single, so a
 * request runs when subscribed, once per subscription. Several calls answer with the shared
 * BasicApiResponse, while the token, payment, validation and promo calls have their own response
 * types.
 */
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

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BillingApi {
  /**
   * Paths have no leading slash, so Retrofit resolves them under the base URL's path rather than
   * at its host root.
   */
  @POST("payments/android")
  Single<CreateAndroidPaymentResponse> createAndroidPayment(@Body CreateAndroidPaymentBody body);

  @POST("payments/validate")
  Single<ValidatePaymentResponse> validatePayment(@Body ValidatePaymentBody body);

  @POST("payments/transaction")
  Single<BasicApiResponse> createTransaction(@Body CreateTransactionBody body);

  @POST("user")
  Single<BasicApiResponse> createUser(@Body CreateUserBody body);

  @POST("payments/subscription")
  Single<BasicApiResponse> createSubscription(@Body CreateSubscriptionBody body);

  @POST("payments/token")
  Single<CreateClientTokenResponse> createClientToken(@Body CreateClientTokenBody body);

  @HTTP(hasBody = true, method = "DELETE", path = "payments/subscription/{subscriptionId}")
  Single<BasicApiResponse> deleteSubscription(@Path("subscriptionId") String subscriptionId, @Body DeleteSubscriptionBody deleteSubscriptionBody);

  /**
   * Promo redemption answers with RedeemCouponResponse, not BasicApiResponse.
   */
  @POST("promo")
  Single<RedeemCouponResponse> redeemPromoCode(@Body RedeemPromoCodeBody body);

  @POST("user/device")
  Single<BasicApiResponse> createUserDevice(@Body CreateUserDeviceBody body);

  @POST("user/braintree")
  Single<BasicApiResponse> createBraintreeUser(@Body CreateBraintreeUserBody body);
}
