package ea;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.billing.SkuDetailsResponseListener;

/** Stand-in for Play Billing's internal SKU-details query task: asks the client for the SKUs and posts the answer. */
public final class t_2 implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final List<o_2> skus;
    private final SkuDetailsResponseListener listener;

    public t_2(BillingClientImpl client, String skuType, List<o_2> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<String> ids = new ArrayList<>();
        for (o_2 sku : skus) {
            ids.add(sku.a);
        }
        List<SkuDetails> details = client.skuDetails(skuType, ids);
        // This stub always posts response code 0 with an empty message, whereas Play Billing
        // passes on the error code the store returned.
        client.c().post(() -> listener.onSkuDetailsResponse(BillingClientImpl.result(0, ""), details));
        return null;
    }
}
