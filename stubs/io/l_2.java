package io;

import kotlin.jvm.functions.Function1;

/** The R8 name of Kotlin's Function1 that the decompiled files implement and call as l(p1); invoke() hands on to l(). */
public interface l_2<P1, R> extends Function1<P1, R> {
    R l(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return l(p1);
    }
}
