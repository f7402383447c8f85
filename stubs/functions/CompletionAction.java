package functions;

/** An invented name of RxJava's Action (the completion callback the screens pass to subscribe). */
public interface CompletionAction extends io.reactivex.functions.Action {
}
