package anr;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the Facebook SDK's ANR handler (invented name; the SDK is not served): started once per process. */
public final class AnrHandler {
    public static final AnrHandler INSTANCE = new AnrHandler();
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private AnrHandler() {
    }

    /** No Graph API here, so stored ANR reports stay where they are. */
    public static void uploadReports() {
    }
}
