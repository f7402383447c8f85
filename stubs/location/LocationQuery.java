package location;

/** Stand-in for a library class (invented name, no public counterpart) whose static field the jumble app.support2.ResultCallback reads to set the class up. */
public final class LocationQuery {
    public static final int STATE = 0;

    private LocationQuery() {
    }
}
