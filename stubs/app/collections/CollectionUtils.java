package app.collections;

import java.util.Collection;

/** An invented name for Kotlin's collectionSizeOrDefault that the decompiled files call: a collection's size, else the default. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
