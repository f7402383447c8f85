/*
 * Wraps ad settings, which currently exist only for the Android platform.
 */
package art.splashy.splashy.data.models.firebase

data class SplashyAds(
    var android: PlatformAds
)
