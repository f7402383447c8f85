package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.BillingCallback;
import app.billing.BillingResult;
import app.billing.PurchasesResponseListener;

/**
 * Stand-in for Play Billing's client implementation; no store is reachable here. Its products are the premium plans
 * of the settings document (SETTINGS_RESOURCE). Every purchase flow answers unpaid (ERROR, no purchase); only when
 * a test has set paidByTest does a flow record a purchase and answer it. The purchases made are kept by the client
 * and answer its purchase queries. Callbacks come on the main thread, as from the library.
 */
public final class BillingClientImpl extends BillingClient {
    /** The settings document on the class path; the plans of its "premium" object are the store's products. */
    public static final String SETTINGS_RESOURCE = "/com/google/firebase/settings.json";

    /** False: every purchase flow answers unpaid. Only test code sets it, to make the flows answer paid. */
    public static boolean paidByTest;

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectionState = DISCONNECTED;
    private Map<String, SkuDetails> products;
    private final Map<String, List<Purchase>> owned = new LinkedHashMap<>();

    /** Whether the connected store takes acknowledgements. */
    public boolean k;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public static BillingResult result(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    @Override
    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    @Override
    public void startConnection(BillingCallback stateListener) {
        if (!isReady()) {
            products = loadProducts();
            connectionState = CONNECTED;
            k = true;
        }
        mainHandler.post(() -> stateListener.onResponse(result(0, "")));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(-1, "Service connection is disconnected.");
        }
        if (params.g == null || params.g.isEmpty()) {
            return result(5, "Details of the products must be provided.");
        }
        SkuDetails details = params.g.get(0);
        if (!products.containsKey(details.getSku())) {
            return result(4, "Item is not available for purchase: " + details.getSku());
        }
        if (!paidByTest) {
            mainHandler.post(() -> listener.onPurchasesUpdated(result(6, "Payment declined: no payment was taken"), null));
            return result(0, "");
        }
        Purchase purchase = newPurchase(details.getSku(), UUID.randomUUID().toString(), false);
        ownedOf(details.getType()).add(purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        mainHandler.post(() -> listener.onPurchasesUpdated(result(0, ""), purchases));
        return result(0, "");
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            mainHandler.post(() -> responseListener.onPurchasesResponse(result(-1, "Service connection is disconnected."), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>(ownedOf(skuType));
        mainHandler.post(() -> responseListener.onPurchasesResponse(result(0, ""), purchases));
    }

    /** Runs a store call. The stand-in's calls are local, so each runs at once on the calling thread and finishes before timeoutMillis; onTimeout is then never needed. */
    public Future<?> g(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (connectionState != CONNECTED) {
            return null;
        }
        FutureTask<?> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    /** The main-thread handler that the callbacks are posted to. */
    public Handler c() {
        return mainHandler;
    }

    /** The answer when a store call could not be run. */
    public BillingResult e() {
        return connectionState == DISCONNECTED || connectionState == CLOSED
                ? result(-1, "Service connection is disconnected.") : result(6, "An internal error occurred.");
    }

    /** The store's details of each of skus that it sells as skuType. */
    public List<SkuDetails> skuDetails(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.getType().equals(skuType)) {
                found.add(details);
            }
        }
        return found;
    }

    /** Marks the owned purchase with purchaseToken acknowledged. */
    public BillingResult acknowledge(String purchaseToken) {
        for (List<Purchase> purchases : owned.values()) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    purchases.set(i, newPurchase(purchase.getSkus().get(0), purchaseToken, true));
                    return result(0, "");
                }
            }
        }
        return result(8, "Item is not owned by the user.");
    }

    private List<Purchase> ownedOf(String skuType) {
        List<Purchase> purchases = owned.get(skuType);
        if (purchases == null) {
            purchases = new ArrayList<>();
            owned.put(skuType, purchases);
        }
        return purchases;
    }

    private Purchase newPurchase(String sku, String purchaseToken, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + purchaseToken)
                    .put("packageName", context.getPackageName())
                    .put("productIds", new org.json.JSONArray().put(sku))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", purchaseToken)
                    .put("acknowledged", acknowledged);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The monthly, yearly and lifetime plans of the settings document, each with its price in US dollars. */
    private Map<String, SkuDetails> loadProducts() {
        Map<String, SkuDetails> found = new LinkedHashMap<>();
        try (InputStream in = BillingClientImpl.class.getResourceAsStream(SETTINGS_RESOURCE)) {
            if (in == null) {
                return found;
            }
            JSONObject premium = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optJSONObject("premium");
            for (String plan : new String[]{"Monthly", "Yearly", "Lifetime"}) {
                String sku = premium == null ? "" : premium.optString("android" + plan + "PlanId");
                double price = premium == null ? Double.NaN : premium.optDouble("android" + plan + "Price");
                if (sku.isEmpty() || Double.isNaN(price)) {
                    continue;
                }
                JSONObject json = new JSONObject()
                        .put("productId", sku)
                        .put("type", plan.equals("Lifetime") ? "inapp" : "subs")
                        .put("title", plan + " premium")
                        .put("price", String.format(Locale.US, "$%.2f", price))
                        .put("price_amount_micros", Math.round(price * 1_000_000))
                        .put("price_currency_code", "USD")
                        .put("packageName", context.getPackageName());
                found.put(sku, new SkuDetails(json.toString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable settings document " + SETTINGS_RESOURCE, e);
        }
        return found;
    }
}
