/*
 * Image source constants, each with a numeric id and a display title, plus lookups for an
 * analytics name and a url string, and a companion that turns a stored id back into a constant.
 * The ids do not follow declaration order, and two of them are negative.
 */
package art.splashy.splashy.data.models.helper;

public enum SourceType {
    UNSPLASH(0, "Unsplash"),
    SPLASHY(6, "Splashy"),
    FAVORITES(2, "Favorites"),
    MAIN_FEED(-2, ""),
    HISTORY(-3, "");

    public static final Companion Companion = new Companion();
    private final int id;
    private final String title;

    SourceType(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public static final class Companion {
        private Companion() {
        }

        // Unknown ids fall back to MAIN_FEED
        public final SourceType initWithId(int id) {
            // Each constant's own id maps back to that constant, including -2, which reaches
            // MAIN_FEED only through the default branch.
            switch (id) {
                case 0:
                    return UNSPLASH;
                case 6:
                    return SPLASHY;
                case 2:
                    return FAVORITES;
                case -3:
                    return HISTORY;
                default:
                    return MAIN_FEED;
            }
        }
    }

    public final String getAnalyticsName() {
        // UNSPLASH and SPLASHY share the value "sources".
        switch (this) {
            case FAVORITES:
                return "favourites";
            case HISTORY:
                return "history";
            case MAIN_FEED:
                return "feed";
            default:
                return "sources";
        }
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        // MAIN_FEED and HISTORY, which also have empty titles, both get "no_url".
        switch (this) {
            case UNSPLASH:
                return "unsplash.com";
            case SPLASHY:
                return "splashy.art";
            case FAVORITES:
                return "favorites";
            default:
                return "no_url";
        }
    }
}
