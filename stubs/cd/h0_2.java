package cd;

/** Stand-in for the Facebook SDK's auto-app-link helper object (R8 name of an SDK internal that the jumble inlines): the jumble only reads its instance a. */
public final class h0_2 {
    public static final h0_2 a = new h0_2();

    private h0_2() {
    }
}
