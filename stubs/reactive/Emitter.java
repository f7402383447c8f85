package reactive;

/** Stand-in for RxJava's ObservableEmitter (invented name) that the jumble app.support2.CaseDispatcher (kind 1) emits to. */
public interface Emitter {
    void emit(Object value);
}
