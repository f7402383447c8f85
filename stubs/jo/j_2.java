package jo;

import kotlin.jvm.internal.Lambda;

/** The R8 name of Kotlin's Lambda base class (the arity goes to the real one). */
public abstract class j_2<R> extends Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
