/*
 * Callback contract for a billing call: it reports either a failure or a response that carries its
 * result.
 */
package app.billing;

public interface BillingCallback {
    void onFailure();

    void onResponse(BillingResult billingResult);
}
