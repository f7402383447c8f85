/*
 * Routes the premium purchase screen's events through one class whose behaviour is fixed by the
 * constructor's kind value. As an Rx Consumer it handles taps (terms, privacy, back, skip, buy,
 * coupon, restore); as an activity-result callback it handles either a chosen PaymentMethod or a
 * Braintree Drop-in result; as a LiveData Observer it turns each PurchaseState into UI changes or
 * a purchase launch. Every branch reads the same shared state from activity.viewModel (settings,
 * coupon, skuDetails) and activity.args, logs analytics, and adds any Rx subscription it starts to
 * viewModel.disposables so clearing them cancels the work. A Braintree purchase spans two calls: a
 * TokenReceived state launches Drop-in, and its result later starts the transaction or
 * subscription.
 */
package app.premium.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import art.splashy.splashy.R
import art.splashy.splashy.data.billing.models.PaymentMethod
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateTransactionBody
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper
import art.splashy.splashy.data.models.firebase.SplashySettings
import art.splashy.splashy.data.models.helper.PremiumOptionType
import art.splashy.splashy.features.views.main.views.MainActivity
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity
import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity
import billing.PurchaseError as GooglePaymentException
import app.support2.CaseDispatcher as BraintreePurchaseErrorHandler
import com.android.billingclient.api.Purchase
import com.braintreepayments.api.dropin.DropInActivity
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import app.coupon.RedeemCouponBottomSheet
import app.dialog.MessageDialogFragment
import app.dialog.SignOutDialogFragment
import extensions.addTo
import extensions.openUrl
import extensions.parseTrailingDouble
import extensions.showSnackbarWithText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Currency
import app.billing2.BillingCallback
import app.photo.feed.ResponseHandler
import app.premium.purchase.PremiumPurchaseHandler as BuyPremiumViewModelCallback
import app.premium.state.PurchaseState as State
import app.premium.callbacks.BuyPremiumErrorToast as TermsLinkErrorHandler
import app.premium.callbacks.BuyPremiumErrorToastCopy as PrivacyLinkErrorHandler

/**
 * Handles the premium screen's clicks, activity results and view states; [kind] selects the callback.
 */
class PremiumEventHandler(
    private val activity: BuyPremiumActivity,
    private val kind: Int
) : Consumer<Any>,
    ActivityResultCallback<Any?>,
    Observer<Any?> {

    /**
     * The payload is ignored; only kind decides the action. Kinds 0 to 5 each map to one button,
     * and every other kind, including 7, falls to the restore branch at the end.
     */
    override fun accept(payload: Any) {
        when (kind) {
            0 -> {
                Firebase.analytics.logEvent("premium_terms_conditions", null)
                val viewModel = activity.viewModel
                // When settings, its links or the terms link is null, the fixed fallback URL is
                // opened instead, so the link works before settings have loaded.
                activity.openUrl(
                        viewModel.settings?.links?.terms ?: "https://app.example/terms",
                        TermsLinkErrorHandler(activity)
                )
            }
            1 -> {
                Firebase.analytics.logEvent("premium_privacy_policy", null)
                val viewModel = activity.viewModel
                activity.openUrl(
                        viewModel.settings?.links?.privacy ?: "https://app.example/privacy",
                        PrivacyLinkErrorHandler(activity)
                )
            }
            2 -> {
                // Back is handed to the activity's normal back handling, so any back logic the
                // activity defines also applies here.
                activity.onBackPressed()
            }
            3 -> {
                Firebase.analytics.logEvent("premium_skip", null)
                // Skip opens the main screen; the transition override must follow startActivity
                // directly to apply to it, and finish removes this screen so back does not return
                // to it.
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left
                )
                activity.finish()
            }
            4 -> {
                val analytics = Firebase.analytics
                val viewModel = activity.viewModel
                val skuDetails = viewModel.skuDetails
                // hasCoupon is sent as 0 or 1 rather than a boolean, matching the other purchase
                // events in this class.
                val hasCoupon = if (viewModel.coupon != null) 1 else 0
                val previousScreenType = activity.args.previousScreenType
                // The purchase event is logged only once skuDetails has loaded, but the payment
                // sheet below is shown either way.
                if (skuDetails != null) {
                    val bundle = Bundle()
                    bundle.putString("planId", skuDetails.sku)
                    bundle.putInt("hasCoupon", hasCoupon)
                    bundle.putString("previousScreen", previousScreenType.screenName)
                    analytics.logEvent("premium_purchase", bundle)
                }

                // The payment-method sheet is shown under a fixed tag on the activity's fragment
                // manager.
                activity.paymentSheet.value.show(activity.supportFragmentManager, "PaymentMethodBottomDialogFragmentTag")
            }
            5 -> {
                Firebase.analytics.logEvent("premium_apply_coupon", null)
                val previousScreenType = activity.args.previousScreenType
                val args = Bundle()
                // The previous screen is passed as its enum ordinal, so the receiving sheet must
                // map it back with the same enum order.
                args.putInt("REDEEM_COUPON_FRAGMENT_PREVIOUS_SCREEN_KEY", previousScreenType.ordinal)
                val fragment = RedeemCouponBottomSheet()
                fragment.arguments = args
                fragment.show(activity.supportFragmentManager, null)
            }
            else -> {
                val viewModel = activity.viewModel
                // Restore path: looks up an existing Google Play purchase and verifies it.
                val purchaseManager = viewModel.purchasePremiumWithGoogleUseCase
                // firstElement takes only the subject's first emission and blockingGet waits on
                // the calling thread for it; an empty subject yields null, which then counts as no
                // purchase.
                val purchases = purchaseManager.billingClientWrapper.purchasesSubject.firstElement()?.blockingGet()?.value
                // Only the first purchase in the list is verified; with two purchases, the second
                // is ignored.
                val purchase = purchases?.firstOrNull()
                // The verification result is mapped back to the purchase itself, so the success
                // consumer always receives the Purchase object.
                val observable: Single<Purchase> = if (purchase != null) {
                    purchaseManager.verifyPurchase(purchase).map { purchase }
                } else {
                    // A missing purchase is turned into an error Single so it reaches the same
                    // error consumer as a failed verification.
                    Single.error(GooglePaymentException.NoPurchaseFound.INSTANCE)
                }
                // Only delivery is moved to the main thread; with no subscribeOn, the verification
                // starts on the calling thread. Consumers 8 and 9 receive success and error
                // respectively.
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                BuyPremiumViewModelCallback(viewModel, 8),
                                BuyPremiumViewModelCallback(viewModel, 9)
                        )
                        .addTo(viewModel.disposables)
            }
        }
    }

    /**
     * Kind 7 treats the result as a nullable PaymentMethod; every other kind treats it as a
     * Drop-in ActivityResult, and the casts throw if the types differ.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            7 -> {
                // A null method means nothing was picked, and nothing happens.
                val method = result as PaymentMethod?
                if (method != null) {
                    when (method) {
                        PaymentMethod.IAP -> {
                            // Only the Google choice is delayed, by 200 ms on the main looper;
                            // Braintree starts immediately and any other method is ignored.
                            Handler(Looper.getMainLooper()).postDelayed({
                                activity.onGoogleSelected()
                            }, 200L)
                        }
                        PaymentMethod.BRAINTREE -> activity.onBraintreeSelected()
                        else -> Unit
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // The plan is read from the picker at result time, so it reflects the current
                // selection, not the one at launch.
                val selected = activity.binding.buyPremiumPickerLayout.selectedPlan
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK result must carry data and the Drop-in result extra; if either
                    // is missing, the !! throws.
                    val dropInResult = activityResult.data!!.getParcelableExtra<Parcelable>(
                            "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT"
                    )!!
                    val nonce: String? = (dropInResult as DropInResult).paymentMethodNonce?.nonce
                    // Without a nonce nothing is logged or started, and the loader is left as it
                    // is.
                    if (nonce != null) {
                        val analytics = Firebase.analytics
                        val viewModel = activity.viewModel
                        val settings = viewModel.settings
                        val coupon = viewModel.coupon
                        val previousScreenType = activity.args.previousScreenType
                        val bundle = Bundle()
                        bundle.putString("planId", resolvePlanId(settings, coupon, selected))
                        bundle.putInt("hasCoupon", if (coupon != null) 1 else 0)
                        bundle.putString("previousScreen", previousScreenType.screenName)
                        analytics.logEvent("premium_braintree_flow_success", bundle)
                        val viewModel1 = activity.viewModel
                        val settings1 = viewModel1.settings
                        // Missing settings or premium options mean the success event is logged but
                        // no purchase is started.
                        if (settings1 != null) {
                            val premiumOptions = settings1.premium
                            if (premiumOptions != null) {
                                val coupon1 = viewModel1.coupon
                                // The coupon's plan id is used only when the coupon's type equals
                                // the selected plan. For example, a YEARLY coupon with YEARLY
                                // selected uses coupon.planId, while MONTHLY selected uses
                                // monthlyPlanId. Unlike resolvePlanId there is no name fallback; a
                                // null id throws at the !!.
                                val planId = (if (coupon1 != null && selected == coupon1.type) {
                                    viewModel1.coupon!!.planId
                                } else {
                                    when (selected) {
                                        PremiumOptionType.MONTHLY_OPTION -> premiumOptions.monthlyPlanId
                                        PremiumOptionType.YEARLY_OPTION -> premiumOptions.yearlyPlanId
                                        PremiumOptionType.LIFETIME_OPTION -> premiumOptions.lifetimePlanId
                                    }
                                })!!
                                val purchasePremiumWithBraintreeUseCase =
                                        viewModel1.purchasePremiumWithBraintreeUseCase
                                // Lifetime is a one-off transaction tied to the signed-in user's
                                // uid. Monthly and yearly create a subscription with the plan id,
                                // which the lifetime branch computes but does not use.
                                val observable: Single<*> = when (selected) {
                                    PremiumOptionType.LIFETIME_OPTION -> {
                                        // With no signed-in user the Single fails with a bare
                                        // Throwable, which reaches the error handler below like
                                        // any other failure.
                                        val uid = FirebaseAuth.getInstance().currentUser?.uid
                                        if (uid != null) {
                                            val createTransactionBody = CreateTransactionBody(uid, nonce)
                                            // The raw response is passed through
                                            // ResponseHandler.API_RESULT, and BillingCallback kind
                                            // 5 runs only on success, before the main-thread
                                            // subscriber sees it.
                                            purchasePremiumWithBraintreeUseCase.apiService
                                                    .createTransaction(createTransactionBody)
                                                    .flatMap { response -> ResponseHandler.API_RESULT.apply(response) as Single<*> }
                                                    .doOnSuccess(BillingCallback(purchasePremiumWithBraintreeUseCase, 5))
                                        } else {
                                            Single.error<Any>(Throwable())
                                        }
                                    }
                                    PremiumOptionType.MONTHLY_OPTION, PremiumOptionType.YEARLY_OPTION -> {
                                        purchasePremiumWithBraintreeUseCase.createSubscription(nonce, planId)
                                    }
                                }
                                // The network work runs on the io scheduler and results arrive on
                                // the main thread. Callback 14 runs on subscription, before the
                                // request; 15 gets each success, and errors go to the handler
                                // built with the selected plan.
                                observable.toObservable()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe(BuyPremiumViewModelCallback(viewModel1, 14))
                                        .subscribe(
                                                BuyPremiumViewModelCallback(viewModel1, 15),
                                                BraintreePurchaseErrorHandler(selected, viewModel1)
                                        )
                                        .addTo(viewModel1.disposables)
                            }
                        }
                    }
                } else if (activityResult.resultCode != Activity.RESULT_CANCELED) {
                    // Any code other than OK or CANCELED must carry the error extra as an
                    // Exception; the cast throws otherwise.
                    val error = activityResult.data!!.getSerializableExtra(
                            "com.braintreepayments.api.dropin.EXTRA_ERROR"
                    ) as Exception
                    val analytics = Firebase.analytics
                    val bundle = Bundle()
                    // A null message is logged as "empty message" so the parameter is never
                    // missing.
                    bundle.putString("errorDescription", error.message ?: "empty message")
                    analytics.logEvent("premium_braintree_flow_failure", bundle)
                    // The error screen is opened with BRAINTREE so it knows which payment flow
                    // failed.
                    activity.purchaseErrorLauncher.launch(
                            PurchaseErrorActivity.Args(
                                    PaymentMethod.BRAINTREE
                            )
                    )
                } else {
                    // Cancelling only logs an event; no state or view changes.
                    val analytics = Firebase.analytics
                    val viewModel = activity.viewModel
                    val settings = viewModel.settings
                    val coupon = viewModel.coupon
                    val previousScreenType = activity.args.previousScreenType
                    val bundle = Bundle()
                    bundle.putString("planId", resolvePlanId(settings, coupon, selected))
                    bundle.putInt("hasCoupon", if (coupon == null) 0 else 1)
                    bundle.putString("previousScreen", previousScreenType.screenName)
                    analytics.logEvent("premium_braintree_flow_cancel", bundle)
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        // The order of checks matters: the singleton states are matched by equality and the
        // data-carrying ones by type, and the final else assumes everything else is
        // PaymentMethodSelected.
        val state = value as State
        if (state == State.PremiumActive) {
            activity.navigateToPurchaseSuccess()
        } else if (state == State.Loading) {
            // Only the Failed and Settings branches hide the loader again. PremiumActive navigates away
            // instead.
            val root = activity.binding.loaderView.u as View
            root.visibility = View.VISIBLE
        } else if (state is State.CouponApplied) {
            // The applied coupon goes to the plan picker.
            activity.binding.buyPremiumPickerLayout.setCoupon(state.coupon)
        } else if (state is State.Failed) {
            val error = state.error
            val root = activity.binding.loaderView.u as View
            // The loader is hidden before any error UI, so it never covers a dialog or snackbar.
            root.visibility = View.GONE
            if (error is GooglePaymentException) {
                // Only the three dialog cases set dialog. NoPurchaseFound and BillingLibraryError
                // act directly and leave it null, so the show call below does nothing for them.
                var dialog: DialogFragment? = null
                when (error) {
                    is GooglePaymentException.UserPremiumError -> {
                        val args = Bundle()
                        args.putString("DIALOG_MESSAGE_ARGUMENT", error.messageToDisplay)
                        dialog = MessageDialogFragment()
                        dialog.arguments = args
                    }
                    is GooglePaymentException.UserPremiumWithAnotherAccountError -> {
                        val message = error.messageToDisplay
                        val previousScreenType = activity.args.previousScreenType
                        val backgroundImage = activity.args.backgroundImageRes
                        dialog = SignOutDialogFragment()
                        val args = Bundle()
                        args.putString("DIALOG_MESSAGE_ARGUMENT", message)
                        args.putSerializable("LOGIN_ACTIVITY_PREVIOUS_SCREEN_KEY", previousScreenType)
                        // A missing background image is passed as 0 because bundle ints cannot be
                        // null.
                        args.putInt("BACKGROUND_IMAGE_KEY", backgroundImage ?: 0)
                        dialog.arguments = args
                    }
                    is GooglePaymentException.OtherPaymentError -> {
                        val args = Bundle()
                        // This case passes a string resource under a different key from the
                        // text-message cases, so the dialog must read either key.
                        args.putInt("DIALOG_MESSAGE_RES_ARGUMENT", R.string.e_payment_call_failed_on_our_server)
                        dialog = MessageDialogFragment()
                        dialog.arguments = args
                    }
                    is GooglePaymentException.NoPurchaseFound -> {
                        val text = activity.getString(R.string.e_no_purchase_found)
                        activity.showSnackbarWithText(text)
                    }
                    is GooglePaymentException.BillingLibraryError -> {
                        activity.purchaseErrorLauncher.launch(
                                PurchaseErrorActivity.Args(
                                        PaymentMethod.IAP
                                )
                        )
                    }
                }
                dialog?.show(activity.supportFragmentManager, "paymentErrorDialog")
            } else {
                // Any error outside the billing hierarchy gets only the generic snackbar.
                val text = activity.getString(R.string.generic_error_text)
                activity.showSnackbarWithText(text)
            }
        } else if (state is State.LaunchPurchase) {
            val billingFlowParams = state.params
            val analytics = Firebase.analytics
            val viewModel = activity.viewModel
            val skuDetails = viewModel.skuDetails
            val hasCoupon = if (viewModel.coupon != null) 1 else 0
            val previousScreenType = activity.args.previousScreenType
            if (skuDetails != null) {
                val bundle = Bundle()
                bundle.putString("planId", skuDetails.sku)
                bundle.putInt("hasCoupon", hasCoupon)
                bundle.putString("previousScreen", previousScreenType.screenName)
                // Logged only when skuDetails is loaded; a missing skuDetails skips both analytics
                // events but still launches the billing flow.
                analytics.logEvent("premium_purchase_iap", bundle)
            }
            val facebookLogger = activity.facebookAnalyticsLogger
            val viewModel1 = activity.viewModel
            val skuDetails1 = viewModel1.skuDetails
            val hasCoupon1 = viewModel1.coupon != null
            if (skuDetails1 != null) {
                val planId = skuDetails1.sku
                val price = skuDetails1.price
                val currency = skuDetails1.priceCurrencyCode
                // The numeric amount comes from the store's formatted price string and currency
                // code via parseTrailingDouble.
                val amount = parseTrailingDouble(price, currency)
                val bundle = Bundle()
                bundle.putString("fb_currency", skuDetails1.priceCurrencyCode)
                bundle.putString("fb_content_type", "product")
                // The content string is built by concatenation with no closing brace, exactly as
                // the other events in this class.
                bundle.putString("fb_content", "{ planId:" + planId + ", hasCoupon: " + hasCoupon1)
                facebookLogger.logEvent("fb_mobile_add_to_cart", amount, bundle)
            }

            val billingClientWrapper = activity.billingClient
            rr.a_2.e("launchBillingFlow")
            // The readiness check does not stop the launch: launchBillingFlow runs either way, and
            // its response code is only logged, not acted on.
            if (!billingClientWrapper.billingClient.isReady) {
                rr.a_2.b("launchBillingFlow: BillingClient is not ready")
            }
            val billingResult = billingClientWrapper.billingClient.launchBillingFlow(activity, billingFlowParams)
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            rr.a_2.a("launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage)
        } else if (state is State.Settings) {
            val settings = state.settings
            val buyPremiumOptionsPickerLayout = activity.binding.buyPremiumPickerLayout
            val premiumOptions = settings.premium
            if (premiumOptions != null) {
                buyPremiumOptionsPickerLayout.premiumOptions = premiumOptions
                // Every Settings state resets the selection to yearly, replacing whatever plan the
                // user had picked, then refreshes prices and shows all three plan rows.
                buyPremiumOptionsPickerLayout.setSelectedPlan(PremiumOptionType.YEARLY_OPTION)
                buyPremiumOptionsPickerLayout.updatePrices()
                buyPremiumOptionsPickerLayout.binding.monthlySubscriptionLayout.getRoot().visibility = View.VISIBLE
                buyPremiumOptionsPickerLayout.binding.yearlySubscriptionLayout.getRoot().visibility = View.VISIBLE
                buyPremiumOptionsPickerLayout.binding.lifetimeSubscriptionLayout.getRoot().visibility = View.VISIBLE
            }
            // The loader is hidden and the buy button enabled even when premium options are null,
            // so the button can be used with no plans shown.
            val root = activity.binding.loaderView.u as View
            root.visibility = View.GONE
            val button = activity.binding.buySubscriptionButton
            button.isEnabled = true
        } else if (state is State.TokenReceived) {
            val clientToken = state.clientToken
            // Braintree start: logs the attempt, then opens Drop-in with the client token from
            // this state.
            val selected = activity.binding.buyPremiumPickerLayout.selectedPlan

            val analytics = Firebase.analytics
            val viewModel = activity.viewModel
            val settings = viewModel.settings
            val coupon = viewModel.coupon
            val previousScreenType = activity.args.previousScreenType

            val bundle = Bundle()
            bundle.putString("planId", resolvePlanId(settings, coupon, selected))
            bundle.putInt("hasCoupon", if (coupon != null) 1 else 0)
            bundle.putString("previousScreen", previousScreenType.screenName)
            analytics.logEvent("premium_purchase_braintree", bundle)

            val facebookLogger = activity.facebookAnalyticsLogger
            val viewModel1 = activity.viewModel
            val settings1 = viewModel1.settings
            val coupon1 = viewModel1.coupon

            var planId: String? = null
            var price = 0.0
            // Without a coupon the price comes from the settings; no settings means nothing is logged
            if (coupon1 == null) {
                if (settings1 != null) {
                    // Falls back to the plan's name when premium or its plan id is null; the price
                    // stays 0.0 when no price is found.
                    planId = settings1.premium?.getPlanIdForPremiumOptionsType(selected) ?: selected.name
                    val settingsPrice = settings1.premium?.getPriceForPremiumOptionsType(selected)
                    if (settingsPrice != null) {
                        price = settingsPrice
                    }
                }
            } else {
                // Here any coupon applies whatever its type. For example, a coupon with price 4.99
                // and a null planId with YEARLY selected logs the name of YEARLY_OPTION at 4.99.
                planId = coupon1.planId ?: selected.name
                val couponPrice = coupon1.price
                if (couponPrice != null) {
                    price = couponPrice
                }
            }
            if (planId != null) {
                val fbBundle = Bundle()
                // The currency is always sent as USD, whatever the store or coupon currency.
                fbBundle.putString("fb_currency", "USD")
                fbBundle.putString("fb_content_type", "product")
                fbBundle.putString("fb_content", "{ planId:" + planId + ", hasCoupon: " + (coupon1 != null))
                facebookLogger.logEvent("fb_mobile_add_to_cart", price, fbBundle)
            }

            val dropInRequest = DropInRequest()
            // The client token authorises the Drop-in session; the request travels to
            // DropInActivity as a parcelable extra under the checkout key.
            dropInRequest.clientToken(clientToken)
            dropInRequest.A = false

            val dropInIntent: Intent =
                    Intent(
                            activity,
                            DropInActivity::class.java
                    ).putExtra(
                            "com.braintreepayments.api.EXTRA_CHECKOUT_REQUEST",
                            dropInRequest
                    )
            // The intent goes through intentLauncher, so its result comes back to that launcher's
            // registered callback.
            activity.intentLauncher.launch(dropInIntent)
        } else {
            // Every State not matched above must be PaymentMethodSelected. The cast throws for any
            // other subclass, so a new State needs its own branch before this one.
            val paymentMethod = (state as State.PaymentMethodSelected).method
            // Only IAP and BRAINTREE log purchase events; any other method does nothing.
            when (paymentMethod) {
                PaymentMethod.IAP -> {
                    val analytics = Firebase.analytics
                    val viewModel = activity.viewModel
                    val skuDetails = viewModel.skuDetails
                    val hasCoupon = if (viewModel.coupon != null) 1 else 0
                    val previousScreenType = activity.args.previousScreenType
                    if (skuDetails != null) {
                        val bundle = Bundle()
                        bundle.putString("planId", skuDetails.sku)
                        bundle.putInt("hasCoupon", hasCoupon)
                        bundle.putString("previousScreen", previousScreenType.screenName)
                        analytics.logEvent("premium_iap_purchase_success", bundle)
                    }

                    val facebookLogger = activity.facebookAnalyticsLogger
                    val viewModel1 = activity.viewModel
                    val skuDetails1 = viewModel1.skuDetails
                    val hasCoupon1 = viewModel1.coupon != null
                    if (skuDetails1 != null) {
                        val planId = skuDetails1.sku
                        val price = skuDetails1.price
                        val priceCurrencyCode = skuDetails1.priceCurrencyCode
                        // The parsed amount is turned into a BigDecimal through its string form.
                        // Currency.getInstance throws IllegalArgumentException for a code it does
                        // not recognise.
                        val amount = parseTrailingDouble(price, priceCurrencyCode)
                        val bundle = Bundle()
                        bundle.putString("fb_content_type", "product")
                        bundle.putString("fb_content", "{ planId:" + planId + ", hasCoupon: " + hasCoupon1)
                        facebookLogger.logPurchase(
                                BigDecimal(amount.toString()),
                                Currency.getInstance(skuDetails1.priceCurrencyCode),
                                bundle
                        )
                    }
                }
                PaymentMethod.BRAINTREE -> {
                    // As in the launch branch, the plan comes from the picker at the moment this
                    // state arrives.
                    val selected = activity.binding.buyPremiumPickerLayout.selectedPlan

                    val analytics = Firebase.analytics
                    val viewModel = activity.viewModel
                    val settings = viewModel.settings
                    val coupon = viewModel.coupon
                    val previousScreenType = activity.args.previousScreenType

                    val bundle = Bundle()
                    bundle.putString("planId", resolvePlanId(settings, coupon, selected))
                    bundle.putInt("hasCoupon", if (coupon != null) 1 else 0)
                    bundle.putString("previousScreen", previousScreenType.screenName)
                    analytics.logEvent("premium_braintree_purchase_success", bundle)

                    val facebookLogger = activity.facebookAnalyticsLogger
                    val viewModel1 = activity.viewModel
                    val settings1 = viewModel1.settings
                    val coupon1 = viewModel1.coupon

                    var planId: String? = null
                    var price = 0.0
                    // A coupon for another plan is ignored; no settings means nothing is logged
                    if (coupon1 == null || coupon1.type != selected) {
                        if (settings1 != null) {
                            // For example, a MONTHLY coupon while YEARLY is selected falls here
                            // and uses the settings' yearly id and price.
                            planId = settings1.premium?.getPlanIdForPremiumOptionsType(selected) ?: selected.name
                            val settingsPrice = settings1.premium?.getPriceForPremiumOptionsType(selected)
                            if (settingsPrice != null) {
                                price = settingsPrice
                            }
                        }
                    } else {
                        // A matching coupon with no plan id logs the plan's name instead; with no
                        // price, 0.0 is reported.
                        planId = coupon1.planId ?: selected.name
                        val couponPrice = coupon1.price
                        if (couponPrice != null) {
                            price = couponPrice
                        }
                    }
                    if (planId != null) {
                        val fbBundle = Bundle()
                        fbBundle.putString("fb_content_type", "product")
                        fbBundle.putString("fb_content", "{ planId:" + planId + ", hasCoupon: " + (coupon1 != null))
                        // The purchase is reported in USD with the resolved price, whatever
                        // currency Braintree charged.
                        facebookLogger.logPurchase(
                                BigDecimal(price.toString()),
                                Currency.getInstance("USD"),
                                fbBundle
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        /** Plan id of a coupon for [selected], else of the settings, else the plan's name. */
        private fun resolvePlanId(
                settings: SplashySettings?,
                coupon: CouponWrapper?,
                selected: PremiumOptionType
        ): String {
            // A coupon counts only when its type equals the selected plan, and then its planId or,
            // if null, the plan's name is used without consulting settings. For example, a YEARLY
            // coupon with null planId while YEARLY is selected gives the name of YEARLY_OPTION.
            // Otherwise the settings' id is used, and the name again when that is null.
            return if (coupon != null && coupon.type == selected) coupon.planId ?: selected.name else
                settings?.premium?.getPlanIdForPremiumOptionsType(selected) ?: selected.name
        }
    }
}
