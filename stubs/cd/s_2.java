package cd;

import android.content.Context;

/** Stand-in for a Facebook SDK internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 3, app-event prediction) calls: the SDK's application context (a) and configured application name (e). */
public final class s_2 {
    public static Context context;
    public static String e;

    private s_2() {
    }

    public static Context a() {
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
        return context;
    }
}
