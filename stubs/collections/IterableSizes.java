package collections;

import kotlin.collections.CollectionsKt;

/** An invented name for Kotlin's collectionSizeOrDefault that the decompiled jumbles call; hands on to kotlin.collections.CollectionsKt. */
public final class IterableSizes {
    private IterableSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
