/*
 * Wraps a list of EventLogger items, passed in at construction, as one object.
 */
package app.di3;

import java.util.List;

import app.analytics.EventLogger;

public final class SourceList {
    public final List<EventLogger> items;

    public SourceList(List<? extends EventLogger> list) {
        this.items = (List<EventLogger>) list;
    }
}
