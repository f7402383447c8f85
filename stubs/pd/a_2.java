package pd;

import org.json.JSONObject;

/** Stand-in for a Facebook SDK internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 3, app-event prediction) calls: the feature extractor (a dense features of a view tree, c the text feature of a button). */
public final class a_2 {
    private a_2() {
    }

    public static float[] a(JSONObject viewTree, String appName) {
        return null;
    }

    public static String c(String buttonText, String activityName, String appName) {
        return (appName + " | " + activityName + ", " + buttonText).toLowerCase();
    }
}
