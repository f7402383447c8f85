/*
 * Groups a user id, a plan id and a purchase token into one immutable value with generated
 * equality and copy.
 */
package art.splashy.splashy.data.billing.models.api.requests

data class CreateAndroidPaymentBody(
    val uid: String,
    val planId: String,
    val purchaseToken: String
)
