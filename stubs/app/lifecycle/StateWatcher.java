package app.lifecycle;

/** Stand-in for a firebase-common internal (the app's background-state detector) that the R8 jumble app.dispatch.GridFunctionDispatcher (kind 8) reaches. */
public final class StateWatcher {
    private StateWatcher() {
    }

    public interface Listener {
        void onStateChanged(boolean changed);
    }
}
