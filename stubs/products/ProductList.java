package products;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's internal empty product list (invented name) that the jumble app.callback.MultiCallback puts in BillingFlowParams. */
public final class ProductList {
    public static final List<Object> EMPTY = Collections.emptyList();

    private ProductList() {
    }
}
