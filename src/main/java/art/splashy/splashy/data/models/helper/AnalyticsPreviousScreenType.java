/*
 * Screen constants that each carry a camelCase screen name string, returned by getScreenName; for
 * example, PHOTO_DETAILS gives "photoDetails".
 */
package art.splashy.splashy.data.models.helper;

public enum AnalyticsPreviousScreenType {
    FEED_DETAILS("feedDetails"),
    FAVOURITES("favourites"),
    SETTINGS("settings"),

    TUTORIAL("tutorial"),
    LOCKED_SOURCES("lockedSources"),
    PROMOTE_PREMIUM("promotePremium"),
    PHOTO_DETAILS("photoDetails");

    private final String screenName;

    AnalyticsPreviousScreenType(String screenName) {
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return screenName;
    }
}
