package yn;

import kotlin.collections.CollectionsKt;

/** The R8 name of Kotlin's CollectionsKt (Iterables part): p = collectionSizeOrDefault, handing on to the stdlib. */
public final class n_2 {
    private n_2() {
    }

    public static int p(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
