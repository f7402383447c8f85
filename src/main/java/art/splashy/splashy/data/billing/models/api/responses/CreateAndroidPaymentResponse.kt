/*
 * Pairs a required success flag with an optional nested payment validation result, message, error
 * text and SplashyUser, so every field but the flag needs a null check.
 */
package art.splashy.splashy.data.billing.models.api.responses

import art.splashy.splashy.data.models.firebase.SplashyUser

data class CreateAndroidPaymentResponse(
        val success: Boolean,
        val payment: ValidatePaymentResponse?,
        val message: String?,
        val error: String?,
        val user: SplashyUser?
)
