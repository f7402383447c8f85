package io;

import kotlin.jvm.functions.Function0;

/** An invented name of Kotlin's Function0 that the tutorial and sign-out screens' binding inflaters implement. */
public interface Producer<R> extends Function0<R> {
}
