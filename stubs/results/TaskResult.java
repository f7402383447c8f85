package results;

/** Stand-in for a Firebase component's result (invented name, no public counterpart) with which the jumble app.callback.MultiCallback (kind 22) completes a task. */
public final class TaskResult {
}
