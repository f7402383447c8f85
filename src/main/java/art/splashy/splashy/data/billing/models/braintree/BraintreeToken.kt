/*
 * Outcome of fetching a Braintree token: Success holds the token string, while Error carries no
 * data.
 */
package art.splashy.splashy.data.billing.models.braintree

sealed class BraintreeToken {
    data class Success(val token: String) : BraintreeToken()
    object Error : BraintreeToken()
}
