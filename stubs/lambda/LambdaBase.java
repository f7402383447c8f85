package lambda;

import kotlin.jvm.internal.Lambda;

/** An invented name of Kotlin's Lambda base class that the tutorial and sign-out screens' binding inflaters extend (the arity goes to the real one). */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
