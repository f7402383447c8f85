package common;

/** Stand-in for Firestore's internal Supplier (invented name; Firestore is not served) that the jumble app.support2.CaseDispatcher implements. */
public interface TaskCallable {
    Object get();
}
