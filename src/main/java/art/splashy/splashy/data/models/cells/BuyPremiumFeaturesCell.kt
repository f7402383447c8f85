/*
 * Mutable holder of a title, a resource id and optional center text.
 */
package art.splashy.splashy.data.models.cells

data class BuyPremiumFeaturesCell(
    var title: String,
    var lottieResFile: Int,
    var centerText: String? = null
)
