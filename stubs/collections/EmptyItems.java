package collections;

import java.util.Collections;
import java.util.List;

/** The name under which an R8 jumble (app.binding.PriceCardBinding) reads Kotlin's EmptyList. */
public final class EmptyItems {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
