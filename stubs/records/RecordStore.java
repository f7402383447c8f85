package records;

/** Stand-in for a library's record store (invented name, no public counterpart) that a jumble constructor of app.callback.MultiCallback (kind 16) takes. */
public final class RecordStore {
}
