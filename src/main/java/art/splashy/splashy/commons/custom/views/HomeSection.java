package art.splashy.splashy.commons.custom.views;

/**
 * Possible home views.
 */
public enum HomeSection {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal values.
     */
    FEED,
    SOURCES,
    FAVORITES,
    SETTINGS;
}
