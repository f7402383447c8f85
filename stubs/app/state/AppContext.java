package app.state;

/** Stand-in for a firebase-common internal (the app's background-state detector) that the R8 jumble app.dispatch.GridFunctionDispatcher (kind 8) reaches: whether the app's background state changed. */
public final class AppContext {
    public static volatile boolean stateChanged;

    private AppContext() {
    }
}
