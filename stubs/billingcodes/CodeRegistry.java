package billingcodes;

/** Stand-in for the Play Billing internal class whose static field BillingResult.toString reads before it looks a code up. */
public final class CodeRegistry {
    public static final int STATE = 0;

    private CodeRegistry() {
    }
}
