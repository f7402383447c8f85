/*
 * Gson-mapped details of a redeemed promo code; the @b_2 annotation maps planId to the JSON key
 * "plan_id", and plan nests the plan's fields.
 */
package art.splashy.splashy.data.billing.models.api.responses.promo_codes

import com.google.gson.annotations.SerializedName as b_2

data class RedeemCouponDetails(
    val id: Int?,
    @b_2("plan_id")
    var planId: Int?,
    val name: String?,
    val code: String?,
    val quantity: Int?,
    val redeems: Int?,
    val plan: RedeemCouponPlan,
)
