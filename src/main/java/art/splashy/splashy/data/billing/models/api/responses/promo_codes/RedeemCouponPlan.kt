/*
 * Plan nested inside a redeemed coupon, read by Gson; here planId is a String, unlike the Int
 * planId in RedeemCouponDetails.
 */
package art.splashy.splashy.data.billing.models.api.responses.promo_codes

import art.splashy.splashy.data.models.helper.PremiumOptionType
import com.google.gson.annotations.SerializedName as b_2

data class RedeemCouponPlan(
    val id: Int?,
    @b_2("plan_id")
    var planId: String?,
    val name: String?,
    val type: PremiumOptionType,
    val price: Double,
)
