/*
 * An integer version per platform, each defaulting to 0, so no arguments are needed.
 */
package art.splashy.splashy.data.models.firebase

data class AppVersions(
    var android: Int = 0,
    var iOS: Int = 0,
    var desktop: Int = 0
)
