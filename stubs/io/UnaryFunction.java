package io;

import kotlin.jvm.functions.Function1;

/** An invented name under which the settings row-tap handler implements Kotlin's Function1. */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
