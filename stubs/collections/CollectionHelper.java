package collections;

import kotlin.collections.CollectionsKt;

/** An invented name for Kotlin's collectionSizeOrDefault (app.user.ScreenProvider); hands on to kotlin.collections.CollectionsKt. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
