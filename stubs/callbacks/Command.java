package callbacks;

/** Stand-in for a library's internal command (invented name, no public counterpart) that the jumble app.support2.CaseDispatcher wraps in a handle. */
public interface Command {
    void run();
}
