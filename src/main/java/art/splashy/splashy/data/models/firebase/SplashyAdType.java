/*
 * Two interstitial ad kinds, one tied to a click and one tied to a swipe.
 */
package art.splashy.splashy.data.models.firebase;

public enum SplashyAdType {
    CLICK_INTERSTITIAL, SWIPE_INTERSTITIAL
}
