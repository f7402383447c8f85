package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingCallback;
import app.billing.BillingResult;
import app.billing.PurchasesResponseListener;

/**
 * Stand-in for Play Billing's BillingClient (4.x), which Play does not serve here: the calls the app makes.
 * BillingClientImpl does the work; its purchase flow answers unpaid.
 */
public abstract class BillingClient {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    /** Connects, then reports to listener.onResponse on the main thread. */
    public abstract void startConnection(BillingCallback listener);

    /** Starts the purchase of the SKU in params; the purchase's outcome goes to the PurchasesUpdatedListener. */
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    /** Reports the purchases this device owns of skuType ("subs" or "inapp"). */
    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClientImpl(context, listener);
        }
    }
}
