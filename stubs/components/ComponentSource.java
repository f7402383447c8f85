package components;

/** Stand-in for a firebase-components internal (invented name, no public counterpart) that a jumble constructor of app.support2.CaseDispatcher takes. */
public final class ComponentSource {
}
