package reactive;

/** Stand-in for RxJava's ObservableOnSubscribe (invented name) that the jumble app.support2.CaseDispatcher (kind 1) implements. */
public interface ObservableSource {
    void subscribe(Emitter emitter);
}
