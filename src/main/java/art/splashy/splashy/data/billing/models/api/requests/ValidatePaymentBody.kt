/*
 * Wraps a single user id as an immutable value; equality compares only that string.
 */
package art.splashy.splashy.data.billing.models.api.requests

data class ValidatePaymentBody(
    val uid: String
)
