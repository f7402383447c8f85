package views.sources.item.model;

/** What SourceItemViewModel's state holds; its observers read no member of it. */
public final class SourceItem {
}
