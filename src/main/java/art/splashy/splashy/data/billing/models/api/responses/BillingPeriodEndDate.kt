/*
 * Wraps a billing period end date kept as a plain, unparsed string.
 */
package art.splashy.splashy.data.billing.models.api.responses

data class BillingPeriodEndDate(
        val date: String
)
