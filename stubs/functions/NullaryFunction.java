package functions;

import kotlin.jvm.functions.Function0;

/** An invented name under which the clear-history toolbar action implements Kotlin's Function0. */
public interface NullaryFunction<R> extends Function0<R> {
}
