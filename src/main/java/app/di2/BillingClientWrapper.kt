/*
 * Wraps a Play Billing client and turns its callbacks into three BehaviorSubjects of Notification
 * values: purchases, SKU details keyed by SKU, and pairs of response code and debug message.
 * Building the wrapper starts the connection. When setup answers with code 0, it asks for details
 * of each product the settings repository emits, one SKU per query, and asks for both "subs" and
 * "inapp" purchases. SKU answers are merged into the map already published. Purchase answers and
 * purchase updates both go through processPurchases, which skips an unchanged list, drops pending
 * entries and may acknowledge one purchase.
 */
package app.di2

import io.reactivex.Notification as h_2
import android.content.Context
import android.text.TextUtils
import app.billing.BillingCallback
import app.billing.BillingResult
import app.billing.PurchasesResponseListener
import app.billing.SkuDetailsResponseListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingClient as a_2
import com.android.billingclient.api.BillingClientImpl as b_2
import app.user.FirebaseSettingsRepository
import app.support.RxSubscribeUtils
import app.support.SubjectUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.Pair as j_2
import timber.log.Timber

/**
 * Implements all four listener interfaces so that one object receives the setup, purchase update,
 * SKU details and purchase query callbacks.
 */
class BillingClientWrapper(
        val app: Context,
        val settingsRepository: FirebaseSettingsRepository,
        val disposables: CompositeDisposable
) : PurchasesUpdatedListener, BillingCallback, SkuDetailsResponseListener, PurchasesResponseListener {

    lateinit var billingClient: a_2

    /**
     * Holds the last published purchase list, with pending entries removed. As a BehaviorSubject
     * it replays its latest Notification to each new subscriber, and processPurchases reads it
     * back to tell whether a new list differs.
     */
    val purchasesSubject: BehaviorSubject<h_2<List<Purchase>>> = BehaviorSubject.create()
    /**
     * onSkuDetailsResponse copies this map and adds to it, so it grows across the one-SKU queries.
     */
    val skuDetailsSubject: BehaviorSubject<h_2<Map<String, SkuDetails>>> = BehaviorSubject.create()
    /**
     * Receives a pair for every non-zero response code that the handlers below list.
     */
    val errorSubject: BehaviorSubject<h_2<j_2<Int, String>>> = BehaviorSubject.create()

    // Connects to the store as soon as the wrapper is made; the answer comes to onResponse.
    init {
        // The listener is set to this before the connection starts, so purchase updates reach
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(app).setListener(this).build()
        billingClient.startConnection(this)
    }


    // Called when the billing setup has finished

    override fun onResponse(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        rr.a_2.a("onBillingSetupFinished: $responseCode $debugMessage")

        if (responseCode == 0) {
            // Each product gets its own single-SKU query, which is why onSkuDetailsResponse merges
            // answers. The subscription goes into the shared disposables, so disposing them stops
            // later queries.
            RxSubscribeUtils.addTo(settingsRepository.products
                    .subscribeOn(un.a_2.b)
                    .observeOn(zm.b_2.a())
                    .subscribe({ skus ->
                        skus.forEach { querySkuDetails(listOf(it.sku), it.type.skuType) }
                    }, { }, fn.a_2.c), disposables)

            if (!billingClient.isReady) {
                rr.a_2.b("queryPurchases: BillingClient is not ready")
            } else {
                // Both answers go to onPurchasesResponse. Each call publishes only the list it was
                // given, so the answer processed last is what purchasesSubject holds, unless it
                // matches the stored list.
                billingClient.queryPurchasesAsync("subs", this)
                billingClient.queryPurchasesAsync("inapp", this)
            }
        }
    }


    // Receives the SKU details

    override fun onSkuDetailsResponse(result: BillingResult, skuDetails: List<SkuDetails>?) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        // Codes outside the listed groups reach else and are dropped without posting anything.
        when (responseCode) {
            0 -> {
                rr.a_2.e("onSkuDetailsResponse: responseCode: $responseCode, debugMessage: $debugMessage")
                if (skuDetails == null) {
                    // Log the missing list on every planted logger
                    for (tree in Timber.forest()) {
                        tree.w("onSkuDetailsResponse: null SkuDetails list")
                    }
                    // A null list under code 0 replaces any accumulated map with an empty one.
                    SubjectUtils.postValue(skuDetailsSubject, emptyMap())
                } else {
                    // Each query asks for one SKU, so the details already known are kept beside the new ones
                    val skuDetailsMap = HashMap<String, SkuDetails>(skuDetailsSubject.value?.value ?: emptyMap())
                    // For a stored map {a} and an answer [b], the result is {a, b}. An answer that
                    // carries a again replaces the old entry for a.
                    for (details in skuDetails) {
                        skuDetailsMap[details.sku] = details
                    }
                    rr.a_2.e("onSkuDetailsResponse: count " + skuDetailsMap.size)
                    SubjectUtils.postValue(skuDetailsSubject, skuDetailsMap)
                }
            }
            1 -> {
                SubjectUtils.postEvent(errorSubject, j_2(responseCode, debugMessage))
            }
            -2, 7, 8 -> {
                rr.a_2.f("onSkuDetailsResponse: $responseCode $debugMessage")
                SubjectUtils.postEvent(errorSubject, j_2(responseCode, debugMessage))
            }
            -1, 2, 3, 4, 5, 6 -> {
                SubjectUtils.postEvent(errorSubject, j_2(responseCode, debugMessage))
                rr.a_2.b("onSkuDetailsResponse: responseCode: $responseCode, debugMessage: $debugMessage")
            }
            else -> { }
        }
    }

    /**
     * Queries the details of the given SKUs; the answer arrives in d().
     */
    fun querySkuDetails(skus: List<String>, skuType: String) {
        val skuList = ArrayList(skus)

        rr.a_2.e("querySkuDetailsAsync")

        // The cast needs the built client to be a b_2 at run time; otherwise it throws
        // ClassCastException.
        val client = billingClient as b_2
        val result: BillingResult
        if (!client.isReady) {
            result = ea.l_2.l
        } else if (TextUtils.isEmpty(skuType)) {
            ng.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
            result = ea.l_2.f
        } else {
            val skuParams = ArrayList<ea.o_2>()
            for (sku in skuList) {
                // An empty SKU throws before any request is made, and the exception leaves this
                // method.
                if (TextUtils.isEmpty(sku)) {
                    throw IllegalArgumentException("SKU must be set.")
                }
                skuParams.add(ea.o_2(sku))
            }

            val taskResult = client.g(ea.t_2(client, skuType, skuParams, this),
                    30000L, ea.i_2(this as SkuDetailsResponseListener), client.c())

            // A non-null result means the answer will come later through the listener handed to
            // client.g, so nothing is reported here. A null result takes client.e() and falls
            // through.
            if (taskResult == null) {
                result = client.e()
            } else {
                return
            }
        }

        // Every early outcome is passed to the same handler with a null list, so it is sorted by
        // response code like a real answer.
        onSkuDetailsResponse(result, null)
    }


    /**
     * Handler to Purchase updates from Google Play
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        rr.a_2.a("onPurchasesUpdated: $responseCode $debugMessage")

        // Uses the same code groups as onSkuDetailsResponse. Only code 0 can change
        // purchasesSubject.
        when (responseCode) {
            0 -> {
                processPurchases(purchases)
            }
            1 -> {
                SubjectUtils.postEvent(errorSubject, j_2(responseCode, debugMessage))
            }
            -2, 7, 8 -> {
                rr.a_2.f("onPurchasesUpdated: $responseCode $debugMessage")

                SubjectUtils.postEvent(errorSubject, j_2(responseCode, debugMessage))
            }
            -1, 2, 3, 4, 5, 6 -> {
                SubjectUtils.postEvent(errorSubject, j_2(responseCode, debugMessage))
                rr.a_2.b("onPurchasesUpdated: responseCode: $responseCode, debugMessage: $debugMessage")
            }
            else -> { }
        }
    }

    /**
     * Publishes the non-pending purchases unless the list has not changed,
     * then acknowledges the first purchase if needed.
     */
    fun processPurchases(purchases: List<Purchase>?) {
        rr.a_2.a("processPurchases: ${purchases?.size} purchase(s)")
        rr.a_2.a("processPurchases: $purchases")

        // The incoming list is compared against the last published one, ignoring order. [A, B]
        // against a stored [B, A] counts as unchanged. So does [A, A, B] against [A, B, B],
        // because the sizes match and each list contains every element of the other.
        val empty = when {
            purchasesSubject.value == null -> false
            purchasesSubject.value!!.value == null && purchases == null -> true
            purchasesSubject.value!!.value == null && purchases != null -> false
            purchasesSubject.value!!.value != null && purchases == null -> false
            purchases!!.size == purchasesSubject.value!!.value!!.size -> purchases.containsAll(purchasesSubject.value!!.value!!) && purchasesSubject.value!!.value!!.containsAll(purchases)
            else -> false
        }
        if (empty) {
            rr.a_2.a("processPurchases: Purchase list has not changed")
            return
        }

        // Filter out any PENDING purchases (purchase state 4)
        val safePurchases: List<Purchase> = if (purchases != null) {
            val list = ArrayList<Purchase>()
            for (purchase in purchases) {
                if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                    list.add(purchase)
                }
            }
            list
        } else emptyList()

        // The filtered list is published even when it is empty, so a null input also replaces the
        // previous value.
        purchasesSubject.onNext(SubjectUtils.wrap(purchasesSubject, safePurchases))

        // A null input stops here, after publishing.
        purchases?.let {
            logAcknowledgementStatus(safePurchases)

            // An empty list returns here. Only the first entry of the incoming list, pending or
            // not, is considered for acknowledgement.
            val purchase = purchases.firstOrNull() ?: return

            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase.purchaseToken)
            }
            rr.a_2.a("purchase token: ${purchase.purchaseToken}")
        }
    }

    /**
     * For three purchases where one is acknowledged, this logs acknowledged=1 unacknowledged=2.
     */
    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        var ack_yes = 0
        var ack_no = 0
        for (purchase in purchasesList) {
            if (purchase.isAcknowledged) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        rr.a_2.a("logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    /**
     * Acknowledge a purchase.
     *
     * @param purchaseToken token to acknowledge.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        rr.a_2.a("acknowledgePurchase")

        // The listener ignores its argument, so the result of whichever branch runs is not
        // reported anywhere.
        val acknowledgeListener: (BillingResult) -> Unit = { }

        val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken).build()
        val client = billingClient as b_2
        // The conditions are tried in order, and the first one that holds supplies the result.
        if (!client.isReady) {
            acknowledgeListener(ea.l_2.l)
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            ng.i_2.f("BillingClient", "Please provide a valid purchase token.")
            acknowledgeListener(ea.l_2.i)
        } else if (!client.k) {
            acknowledgeListener(ea.l_2.b)
        } else if (client.g(ea.r_2(client, params, acknowledgeListener), 30000L,
                        ea.i_2(acknowledgeListener), client.c()) == null) {
            acknowledgeListener(client.e())
        }
    }

    // Receives the queried purchases
    override fun onPurchasesResponse(billingResult: BillingResult, purchase_list: List<Purchase>) {
        // The response code is not checked. The list goes straight to processPurchases.
        processPurchases(purchase_list)
    }

    // Called when the billing service disconnects
    override fun onFailure() {
        // Nothing here restarts the connection.
        rr.a_2.a("onBillingServiceDisconnected")
    }

}
