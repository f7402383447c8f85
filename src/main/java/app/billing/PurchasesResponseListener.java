/*
 * Listener that receives a billing result together with the current purchases list.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchasesResponse(BillingResult billingResult, List<Purchase> list);
}
