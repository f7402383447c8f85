package app.premium.state

import art.splashy.splashy.data.billing.models.PaymentMethod
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper
import art.splashy.splashy.data.models.firebase.SplashySettings
import com.android.billingclient.api.BillingFlowParams

/**
 * What the premium screen shows: the view model posts these and the screen acts on each.
 */
sealed class PurchaseState {
    /** The plans (settings) have loaded. */
    class Settings(val settings: SplashySettings) : PurchaseState()

    /** A payment or a promo code is pending on the server. */
    object Loading : PurchaseState()

    /** The user is premium: a payment or promo code was recorded. */
    object PremiumActive : PurchaseState()

    class Failed(val error: Throwable) : PurchaseState()

    class CouponApplied(val coupon: CouponWrapper) : PurchaseState()

    /** The Braintree client token has come; the drop-in can start. */
    class TokenReceived(val clientToken: String) : PurchaseState()

    /** The store's purchase flow is to be launched with these params. */
    class LaunchPurchase(val params: BillingFlowParams) : PurchaseState()

    /** A payment went through with this method. */
    class PaymentMethodSelected(val method: PaymentMethod) : PurchaseState()
}
