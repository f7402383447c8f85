package io;

import kotlin.jvm.functions.Function2;

/** An invented name under which the settings option handler implements Kotlin's Function2. */
public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
