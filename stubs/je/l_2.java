package je;

/** Stand-in for a Google datatransport internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 4, event scheduling) calls: an event to send. */
public class l_2 {
}
