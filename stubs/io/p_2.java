package io;

import kotlin.jvm.functions.Function2;

/** The R8 name of Kotlin's Function2 that the decompiled files implement and call as n(p1, p2); invoke() hands on to n(). */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R n(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return n(p1, p2);
    }
}
