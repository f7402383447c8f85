package com.google.common.collect;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/** An R8 name (Kotlin collection helpers placed in this package) that the decompiled files call; hands on to the Kotlin standard library. */
public final class k0_2 {
    private k0_2() {
    }

    public static <T extends Comparable<?>> int d(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static void n() {
        CollectionsKt.throwIndexOverflow();
    }
}
