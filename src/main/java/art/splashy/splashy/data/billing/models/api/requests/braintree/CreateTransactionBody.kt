/*
 * Pairs a user id with a nonce; unlike the subscription class, it has no plan field.
 */
package art.splashy.splashy.data.billing.models.api.requests.braintree

data class CreateTransactionBody(
    val uid: String,
    val nonce: String
)
