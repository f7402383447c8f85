package collections;

import kotlin.collections.CollectionsKt;

/** An invented name for Kotlin's collectionSizeOrDefault that the decompiled jumbles call; hands on to kotlin.collections.CollectionsKt. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The same under the name the app.dialog jumbles call. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }
}
