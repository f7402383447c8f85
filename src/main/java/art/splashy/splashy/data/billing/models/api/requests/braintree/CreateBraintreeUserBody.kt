/*
 * Holds a required user id plus a name, email and phone that may each be null.
 */
package art.splashy.splashy.data.billing.models.api.requests.braintree

data class CreateBraintreeUserBody(
    val uid: String,
    val name: String?,
    val email: String?,
    val phone: String?
)
