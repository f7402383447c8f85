package disposables;

/** Stand-in for RxJava's Disposable under the name that the jumble app.support2.CaseDispatcher (kind 1) uses. */
public interface Handle {
    void dispose();
}
