/*
 * Generic reply: a nullable success flag and message, with error defaulting to null.
 */
package art.splashy.splashy.data.models.api.responses

data class BasicApiResponse(
    val success: Boolean?,
    val message: String?,
    val error: String? = null,
)
