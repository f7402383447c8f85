package pd;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Facebook SDK internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 3, app-event prediction) calls: the prediction history, predicted event by flow id. */
public final class b_2 {
    public static final Map<String, String> history = new HashMap<>();

    private b_2() {
    }

    public static void a(String flowId, String predictedEvent) {
        history.put(flowId, predictedEvent);
    }
}
