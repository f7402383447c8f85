package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the Facebook SDK's in-app event tracker (invented name; the SDK is not served): whether it is on. */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private EventTracker() {
    }
}
