package ea;

import com.android.billingclient.api.BillingClientImpl;

import app.billing.BillingResult;

/** Stand-in for Play Billing's internal table of ready-made results that the app's inlined client calls read. */
public final class l_2 {
    /** The store call needs a type ("subs" or "inapp"). */
    public static final BillingResult f = BillingClientImpl.result(5, "SKU type can't be empty.");
    /** The purchase token to acknowledge is empty. */
    public static final BillingResult i = BillingClientImpl.result(5, "Invalid purchase token.");
    /** The client is not connected. */
    public static final BillingResult l = BillingClientImpl.result(-1, "Service connection is disconnected.");
    /** The connected store does not take this call. */
    public static final BillingResult b = BillingClientImpl.result(-2, "Client does not support acknowledging purchases.");

    private l_2() {
    }
}
