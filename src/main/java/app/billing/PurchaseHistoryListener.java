/*
 * Listener that receives a billing result together with a list of purchases.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseHistoryListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<Purchase> list);
}
