package eventstore;

import storelogging.DbLogger;

/** Stand-in for an event-store database helper (an invented name) read by the R8 jumbles in their non-app branch. */
public final class DatabaseOpener {
    public static final DbLogger LOGGER = new DbLogger();

    private DatabaseOpener() {
    }

    /** The store's database step, a function the R8 jumbles (app.dialog.BitmapMapper, SourceMapper) also map streams with. */
    public interface Callback extends io.reactivex.functions.Function<Object, Object> {
    }
}
