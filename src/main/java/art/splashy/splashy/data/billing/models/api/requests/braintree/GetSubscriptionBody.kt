/*
 * Carries only a user id, the same shape as the other single-uid classes here.
 */
package art.splashy.splashy.data.billing.models.api.requests.braintree

data class GetSubscriptionBody(
    val uid: String
)
