package rd;

/**
 * Stand-in for the Facebook SDK's feature manager (R8 name; the SDK's gatekeeper server is not reachable here): a
 * checks a feature and tells the callback whether it is on. No gatekeepers can be fetched, so no feature is on.
 */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    /** The SDK features that the decompiled jumbles check. */
    public enum b_2 {
        CrashReport,
        ErrorReport,
        AnrReport
    }

    /** The feature check's callback. */
    public interface a_2 {
        void onCompleted(boolean enabled);
    }

    public static void a(b_2 feature, a_2 callback) {
        callback.onCompleted(false);
    }
}
