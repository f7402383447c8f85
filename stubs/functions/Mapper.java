package functions;

/** Stand-in for a library's internal one-argument function (invented name, no public counterpart) that the jumble app.support2.CaseDispatcher implements and calls. */
public interface Mapper {
    Object apply(Object value);
}
