package ea;

/** Stand-in for Play Billing's internal holder of one SKU to query. */
public final class o_2 {
    public final String a;

    public o_2(String sku) {
        this.a = sku;
    }
}
