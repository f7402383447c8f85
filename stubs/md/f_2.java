package md;

/** Stand-in for a Facebook SDK internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 3, app-event prediction) calls: the on-device model manager; with no model loaded, d predicts nothing (null). */
public final class f_2 {
    private f_2() {
    }

    public enum a_2 {
        MTML_APP_EVENT_PREDICTION
    }

    public static String[] d(a_2 task, float[][] denseFeatures, String[] textFeatures) {
        return null;
    }
}
