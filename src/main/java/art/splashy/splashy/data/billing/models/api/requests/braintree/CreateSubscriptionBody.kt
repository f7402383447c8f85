/*
 * Pairs a user id with a nonce and a plan string in one immutable value.
 */
package art.splashy.splashy.data.billing.models.api.requests.braintree

data class CreateSubscriptionBody(
    val uid: String,
    val nonce: String,
    val plan: String
)
