/*
 * Holds a single required token string and nothing else.
 */
package art.splashy.splashy.data.billing.models.api.responses

data class CreateClientTokenResponse(
        val token: String
)
