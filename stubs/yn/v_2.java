package yn;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The R8 name of Kotlin's EmptyList: t_3 = the empty list (CollectionsKt.emptyList()). */
public final class v_2 {
    public static final List t_3 = CollectionsKt.emptyList();

    private v_2() {
    }
}
