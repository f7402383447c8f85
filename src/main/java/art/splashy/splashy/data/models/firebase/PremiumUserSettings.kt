/*
 * Holds premium purchase settings: a device limit, plan ids, prices, a merchant id and Android
 * product and subscription id lists. Gson fills the three price properties from the
 * androidMonthlyPrice, androidYearlyPrice and androidLifetimePrice keys. The two lookups pick the
 * plan id or price for a PremiumOptionType.
 */
package art.splashy.splashy.data.models.firebase

import art.splashy.splashy.data.models.helper.PremiumOptionType

import com.google.gson.annotations.SerializedName as b_2

data class PremiumUserSettings(
    var maxDevices: Int = 0,
    var monthlyPlanId: String? = "",
    var yearlyPlanId: String? = "",
    var lifetimePlanId: String? = "",
    var androidMonthlyPlanId: String? = "",
    var androidYearlyPlanId: String? = "",
    var androidLifetimePlanId: String? = "",
    @field:b_2(value="androidMonthlyPrice")
    var monthlyPrice: Double? = 0.0,
    @field:b_2(value="androidYearlyPrice")
    var yearlyPrice: Double? = 0.0,
    @field:b_2(value="androidLifetimePrice")
    var lifetimePrice: Double? = 0.0,
    var googleMerchantId: String? = "",
    var androidProductPlanIds: List<String> = emptyList(),
    var androidSubscriptionPlanIds: List<String> = emptyList()
) {
    /**
     * Returns monthlyPlanId, yearlyPlanId or lifetimePlanId, not the android-prefixed ids, so the
     * result is null only if that field was set to null.
     */
    fun getPlanIdForPremiumOptionsType(type: PremiumOptionType) = when(type) {
        PremiumOptionType.MONTHLY_OPTION -> monthlyPlanId
        PremiumOptionType.YEARLY_OPTION -> yearlyPlanId
        PremiumOptionType.LIFETIME_OPTION -> lifetimePlanId
    }


    /**
     * As an expression with no else branch, this when covers every PremiumOptionType value.
     */
    fun getPriceForPremiumOptionsType(type: PremiumOptionType) = when(type) {
        PremiumOptionType.MONTHLY_OPTION -> monthlyPrice
        PremiumOptionType.YEARLY_OPTION -> yearlyPrice
        PremiumOptionType.LIFETIME_OPTION -> lifetimePrice
    }
}
