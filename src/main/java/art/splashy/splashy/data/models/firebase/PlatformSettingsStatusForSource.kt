/*
 * Holds whether a source is active plus optional app version bounds, each defaulted.
 */
package art.splashy.splashy.data.models.firebase

data class PlatformSettingsStatusForSource(
    var isActive: Boolean = false,
    var maxAppVersion: Int? = 0,
    var minAppVersion: Int? = 0,
)
