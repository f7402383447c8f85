package pd;

/** Stand-in for a Facebook SDK internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 3, app-event prediction) calls: the click listener that records predicted events (w is the activity name, x the shared recorder). */
public class g_2 {
    public static final Recorder x = new Recorder();
    public String w;

    public static final class Recorder {
        public void b(String predictedEvent, String buttonText, float[] denseFeatures) {
        }
    }
}
