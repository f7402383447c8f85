package rd;

/** Stand-in for a Facebook SDK internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 3, app-event prediction) calls: e checks that the SDK is initialized. */
public final class y_2 {
    private y_2() {
    }

    public static void e() {
        cd.s_2.a();
    }
}
