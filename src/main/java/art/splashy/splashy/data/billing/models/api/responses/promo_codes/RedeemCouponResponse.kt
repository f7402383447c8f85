/*
 * Result of a coupon redemption; Kotlin callers must pass success and message, while the other
 * fields default to null.
 */
package art.splashy.splashy.data.billing.models.api.responses.promo_codes

data class RedeemCouponResponse(
    val success: Boolean?,
    val message: String?,
    val error: String? = null,
    val amount: Double? = null,
    val promoCode: RedeemCouponDetails? = null,
)
