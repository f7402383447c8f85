package io;

import kotlin.jvm.functions.Function0;

/** The R8 name of Kotlin's Function0 that the decompiled files implement and call as b(); invoke() hands on to b(). */
public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
