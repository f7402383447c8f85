package yn;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The R8 name of Kotlin's CollectionsKt (collection operations), handing on to the stdlib: E = last, K = sortedWith, O = toMutableList, u = flatten, x = first, z = firstOrNull. */
public final class t_2 {
    private t_2() {
    }

    public static <T> T E(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> K(Iterable<? extends T> iterable, java.util.Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> O(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static <T> List<T> u(Iterable<? extends Iterable<? extends T>> iterables) {
        return CollectionsKt.flatten(iterables);
    }

    public static <T> T x(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T z(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
