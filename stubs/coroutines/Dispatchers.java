package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** An invented name for kotlinx.coroutines.Dispatchers, whose IO dispatcher the decompiled providers read as a field. */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
