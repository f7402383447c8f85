package products;

/** Stand-in for Play Billing's internal empty product collection (invented name) that the jumble app.callback.MultiCallback reads. */
public final class ProductCollections {
    public static final ProductCollection EMPTY = new ProductCollection();

    private ProductCollections() {
    }
}
