package failures;

/** Stand-in for a Firebase callback (invented name, no public counterpart) that the jumble app.callback.MultiCallback (kind 22) implements. */
public final class FailureNotifier {
    private FailureNotifier() {
    }

    /** Told the error of a finished operation, or null when it succeeded. */
    public interface OnFailureListener {
        void onError(Exception error);
    }
}
