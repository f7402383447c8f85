/*
 * An immutable pair of a team id and an Android user token.
 */
package art.splashy.splashy.data.models.firebase

data class ApiSettings(
    val teamId: String,
    val androidUserToken: String
)
