package results;

/** Stand-in for a library's internal result holder (invented name, no public counterpart) that the jumble app.support2.ResultCallback unwraps. */
public class ValueResult {
    private final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
