/*
 * Holds one optional status per platform (Android, iOS, desktop); any platform left unset stays
 * null.
 */
package art.splashy.splashy.data.models.firebase

data class SourceStatusInSettings(
    var androidStatus: PlatformSettingsStatusForSource? = null,
    var iOSStatus: PlatformSettingsStatusForSource? = null,
    var desktopStatus: PlatformSettingsStatusForSource? = null
)
