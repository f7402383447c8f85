package je;

/** Stand-in for a Google datatransport internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 4, event scheduling) calls: a transport context; b is its backend name. */
public class q_2 {
    public String backendName;

    public String b() {
        return backendName;
    }
}
