/*
 * Carries a uid and a promo code together as two required, non-null strings.
 */
package art.splashy.splashy.data.billing.models.api.requests.promo_codes

data class RedeemPromoCodeBody (
        val uid: String,
        val code: String
)
