package ea;

import com.android.billingclient.api.BillingClientImpl;

import app.billing.BillingResult;
import app.billing.SkuDetailsResponseListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for Play Billing's internal timeout task: tells the waiting listener that the store call timed out. */
public final class i_2 implements Runnable {
    private final SkuDetailsResponseListener skuListener;
    private final Function1<BillingResult, Unit> listener;

    public i_2(SkuDetailsResponseListener skuListener) {
        this.skuListener = skuListener;
        this.listener = null;
    }

    public i_2(Function1<BillingResult, Unit> listener) {
        this.skuListener = null;
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingResult timeout = BillingClientImpl.result(-3, "Timeout communicating with service.");
        if (skuListener != null) {
            skuListener.onSkuDetailsResponse(timeout, null);
        } else {
            listener.invoke(timeout);
        }
    }
}
