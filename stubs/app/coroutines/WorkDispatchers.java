package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** An invented name for kotlinx.coroutines.Dispatchers: BACKGROUND is its IO dispatcher (the history reads run there). */
public final class WorkDispatchers {
    public static final CoroutineDispatcher BACKGROUND = kotlinx.coroutines.Dispatchers.getIO();

    private WorkDispatchers() {
    }
}
