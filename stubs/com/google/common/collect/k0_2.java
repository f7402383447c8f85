package com.google.common.collect;

import android.app.Activity;

import dagger.android.AndroidInjection;

import java.util.List;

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

    /** dagger-android's AndroidInjection.inject(activity), inlined by R8 under this name. */
    public static void i(Activity activity) {
        AndroidInjection.inject(activity);
    }

    public static <T> List<T> j(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Kotlin's arrayListOf(vararg elements). */
    public static <T> java.util.ArrayList<T> a(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** Kotlin's listOf(vararg elements). */
    public static <T> List<T> k(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Kotlin's mutableListOf(vararg elements). */
    public static <T> List<T> l(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
