/*
 * Holds user-creation data: uid and provider are required, other fields are nullable, and
 * deviceType defaults to "android".
 */
package art.splashy.splashy.data.models.api.requests.users

data class CreateUserBody(
    val uid: String,
    val provider: String,
    val name: String?,
    val email: String?,
    val phone: String?,
    val deviceId: String?,
    val deviceName: String?,
    val deviceVersion: String?,
    val deviceType: String? = "android",
)
