package io;

import kotlin.jvm.functions.Function1;

/** The name under which the decompiled CustomNavBar keeps Kotlin's Function1 (its item-tap listener); invoke() hands on to onItemTap(). */
public interface ItemTapCallback<P, R> extends Function1<P, R> {
    R onItemTap(P p);

    @Override
    default R invoke(P p) {
        return onItemTap(p);
    }
}
