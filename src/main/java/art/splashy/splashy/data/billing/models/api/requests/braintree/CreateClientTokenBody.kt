/*
 * Carries only a user id, so two instances are equal exactly when their ids match.
 */
package art.splashy.splashy.data.billing.models.api.requests.braintree

data class CreateClientTokenBody(
    val uid: String
)
