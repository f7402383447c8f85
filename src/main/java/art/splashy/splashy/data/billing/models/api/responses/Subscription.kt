/*
 * A subscription here carries only its required billing period end date.
 */
package art.splashy.splashy.data.billing.models.api.responses

data class Subscription(
        val billingPeriodEndDate: BillingPeriodEndDate
)
