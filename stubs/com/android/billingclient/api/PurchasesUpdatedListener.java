package com.android.billingclient.api;

import java.util.List;

import app.billing.BillingResult;

/** Stand-in for Play Billing's PurchasesUpdatedListener: gets the outcome of each purchase flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
