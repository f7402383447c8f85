/*
 * The success flag is always present, while the validity verdict and message may be null.
 */
package art.splashy.splashy.data.billing.models.api.responses

data class ValidatePaymentResponse(
        val success: Boolean,
        val isValid: Boolean?,
        val message: String?
)
