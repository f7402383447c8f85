package app.events;

import app.registry.SubjectRegistry;
import app.rxevents.GridRefreshEvent;

/**
 * Bus posts about the favourites. A changed favourite, while the favourites are a selected source, refreshes the
 * feed grid, as a change of the selected sources does (SourceChangeResetter).
 */
public final class RxBusEvents {
    private RxBusEvents() {
    }

    public static void postFavoritesChanged(SubjectRegistry rxBus) {
        rxBus.postValue(new GridRefreshEvent(), GridRefreshEvent.class);
    }
}
