package ea;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

import app.billing.BillingResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for Play Billing's internal acknowledge task: acknowledges the purchase and posts the answer. */
public final class r_2 implements Callable<Void> {
    private final BillingClientImpl client;
    private final AcknowledgePurchaseParams params;
    private final Function1<BillingResult, Unit> listener;

    public r_2(BillingClientImpl client, AcknowledgePurchaseParams params, Function1<BillingResult, Unit> listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Play Billing catches a failing acknowledge call and reports a disconnected service; this
        // stub catches nothing.
        BillingResult result = client.acknowledge(params.getPurchaseToken());
        client.c().post(() -> listener.invoke(result));
        return null;
    }
}
