package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/** An invented name under which the decompiled files take an element of a list: pick a random one (Kotlin's random()), first the first; toMutableList copies. */
public final class RandomPicker {
    private RandomPicker() {
    }

    public static <T> T pick(List<T> list, Random random) {
        return CollectionsKt.random(list, random);
    }

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    /** A new list with the same elements, which may be changed (Kotlin's toMutableList()). */
    public static <T> List<T> toMutableList(java.util.Collection<T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
