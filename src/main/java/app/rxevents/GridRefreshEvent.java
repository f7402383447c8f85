package app.rxevents;

/**
 * Bus event asking the feed grid to reload from the first page, posted when the selected sources
 * change.
 */
public final class GridRefreshEvent {
}
