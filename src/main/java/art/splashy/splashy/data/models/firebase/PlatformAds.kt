/*
 * Pairs two required AdSettings values, one for click interstitials and one for swipe
 * interstitials, with no defaults.
 */
package art.splashy.splashy.data.models.firebase

data class PlatformAds(
    var clickInterstitial: AdSettings,
    var swipeInterstitial: AdSettings
)
