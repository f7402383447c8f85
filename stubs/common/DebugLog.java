package common;

/** An invented name for Firestore's internal logger that the jumble app.support2.CaseDispatcher calls: level 1 is debug; hands on to Timber. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(int level, String tag, String message) {
        timber.log.Timber.tag(tag).d(message);
    }
}
