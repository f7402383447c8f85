package lambdas;

import kotlin.jvm.internal.Lambda;

/** An invented name of Kotlin's Lambda base class (the arity goes to the real one). */
public abstract class BaseLambda<R> extends Lambda<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
