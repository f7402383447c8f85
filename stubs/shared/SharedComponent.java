package shared;

/** Stand-in for a Firebase component (invented name, no public counterpart) whose holder the jumble app.callback.MultiCallback reads. */
public final class SharedComponent {
}
