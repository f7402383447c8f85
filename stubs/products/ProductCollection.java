package products;

/** Stand-in for a Play Billing internal product collection (invented name; the billing library is not served). */
public final class ProductCollection {
}
