package tracking;

import reactive.Emitter;

/** Stand-in for Room's invalidation observer (invented name) of the jumble app.support2.CaseDispatcher (kind 1): a change to its tables is emitted. */
public final class TableObserver {
    public final String[] tableNames;
    public final Emitter emitter;

    public TableObserver(String[] tableNames, Emitter emitter) {
        this.tableNames = tableNames;
        this.emitter = emitter;
    }

    public void onInvalidated() {
        emitter.emit(TableChanges.NOTHING);
    }
}
