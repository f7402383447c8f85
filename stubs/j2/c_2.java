package j2;

/** Stand-in for a Google datatransport internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 4, event scheduling) calls: the scheduling callback; f gets null on success, else the error. */
public interface c_2 {
    void f(Exception error);
}
