/*
 * Both the success flag and the subscription are nullable, so readers must handle either being
 * absent.
 */
package art.splashy.splashy.data.billing.models.api.responses

data class GetSubscriptionResponse(
        val success: Boolean?,
        val subscription: Subscription?
)
