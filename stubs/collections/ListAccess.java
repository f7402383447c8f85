package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** An invented name for Kotlin's firstOrNull that the jumble app.support2.CaseDispatcher calls; hands on to kotlin.collections.CollectionsKt. */
public final class ListAccess {
    private ListAccess() {
    }

    public static Object firstOrNull(List<?> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
