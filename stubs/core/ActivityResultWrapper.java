package core;

import kotlin.Unit;

/** An invented name under which the settings handlers return Kotlin's Unit; INSTANCE is kotlin.Unit.INSTANCE. */
public final class ActivityResultWrapper {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private ActivityResultWrapper() {
    }
}
