/*
 * Holds device-registration data for a uid; all fields are non-null, and deviceType defaults to
 * "android".
 */
package art.splashy.splashy.data.models.api.requests.users

data class CreateUserDeviceBody(
    val uid: String,
    val deviceId: String,
    val deviceName: String,
    val deviceVersion: String,
    val deviceType: String = "android"
)
