package app.di2

import an.h_2
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import app.user.FirebaseSettingsRepository
import app.support.RxSubscribeUtils
import app.support.SubjectUtils
import xn.j_2

class BillingClientWrapper(
        val app: Context,
        val settingsRepository: FirebaseSettingsRepository,
        val disposables: bn.b_2
) : ea.f_2, ea.b_2, ea.g_2, ea.e_2 {

    lateinit var billingClient: a_2

    val purchasesSubject: vn.a_2<h_2<List<Purchase>>> = vn.a_2.v()
    val skuDetailsSubject: vn.a_2<h_2<Map<String, SkuDetails>>> = vn.a_2.v()
    val errorSubject: vn.a_2<h_2<j_2<Int, String>>> = vn.a_2.v()


    // Called when the billing setup has finished

    override fun a(billingResult: ea.c_2) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        rr.a_2.a("onBillingSetupFinished: $responseCode $debugMessage")

        if (responseCode == 0) {
            RxSubscribeUtils.addTo(settingsRepository.products
                    .t(un.a_2.b)
                    .p(zm.b_2.a())
                    .r({ skus ->
                        skus.forEach { querySkuDetails(listOf(it.sku), it.type.skuType) }
                    }, { }, fn.a_2.c), disposables)

            if (!billingClient.a()) {
                rr.a_2.b("queryPurchases: BillingClient is not ready")
            } else {
                billingClient.b("subs", this)
                billingClient.b("inapp", this)
            }
        }
    }


    // Receives the SKU details

    override fun d(result: ea.c_2, skuDetails: List<SkuDetails>?) {
        val responseCode = result.a
        val debugMessage = result.b
        when (responseCode) {
            0 -> {
                rr.a_2.e("onSkuDetailsResponse: responseCode: $responseCode, debugMessage: $debugMessage")
                if (skuDetails == null) {
                    // Log the missing list on every planted logger
                    for (tree in rr.a_2.b) {
                        tree.j("onSkuDetailsResponse: null SkuDetails list")
                    }
                    SubjectUtils.postValue(skuDetailsSubject, emptyMap())
                } else {
                    val skuDetailsMap = HashMap<String, SkuDetails>()
                    for (details in skuDetails) {
                        skuDetailsMap[details.b()] = details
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

        val client = billingClient as b_2
        val result: ea.c_2
        if (!client.a()) {
            result = ea.l_2.l
        } else if (TextUtils.isEmpty(skuType)) {
            ng.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
            result = ea.l_2.f
        } else {
            val skuParams = ArrayList<ea.o_2>()
            for (sku in skuList) {
                if (TextUtils.isEmpty(sku)) {
                    throw IllegalArgumentException("SKU must be set.")
                }
                skuParams.add(ea.o_2(sku))
            }

            val taskResult = client.g(ea.t_2(client, skuType, skuParams, this),
                    30000L, ea.i_2(this as ea.g_2), client.c())

            if (taskResult == null) {
                result = client.e()
            } else {
                return
            }
        }

        d(result, null)
    }


    /**
     * Handler to Purchase updates from Google Play
     */
    override fun b(billingResult: ea.c_2, purchases: List<Purchase>?) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        rr.a_2.a("onPurchasesUpdated: $responseCode $debugMessage")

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

        val empty = when {
            purchasesSubject.x() == null -> false
            purchasesSubject.x()!!.b() == null && purchases == null -> true
            purchasesSubject.x()!!.b() == null && purchases != null -> false
            purchasesSubject.x()!!.b() != null && purchases == null -> false
            purchases!!.size == purchasesSubject.x()!!.b()!!.size -> purchases.containsAll(purchasesSubject.x()!!.b()!!) && purchasesSubject.x()!!.b()!!.containsAll(purchases)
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
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    list.add(purchase)
                }
            }
            list
        } else emptyList()

        purchasesSubject.f(SubjectUtils.wrap(purchasesSubject, safePurchases))

        purchases?.let {
            logAcknowledgementStatus(safePurchases)

            val purchase = yn.t_2.z(purchases) ?: return

            if (!purchase.c.optBoolean("acknowledged", true)) {
                acknowledgePurchase(purchase.a())
            }
            rr.a_2.a("purchase token: ${purchase.a()}")
        }
    }

    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        var ack_yes = 0
        var ack_no = 0
        for (purchase in purchasesList) {
            if (purchase.c.optBoolean("acknowledged", true)) {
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

        val acknowledgeListener: (ea.c_2) -> Unit = { }

        val params = ea.a_2()
        params.a = purchaseToken
        val client = billingClient as b_2
        if (!client.a()) {
            acknowledgeListener(ea.l_2.l)
        } else if (TextUtils.isEmpty(params.a)) {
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
    override fun c(billingResult: ea.c_2, purchase_list: List<Purchase>) {
        processPurchases(purchase_list)
    }

    // Called when the billing service disconnects
    override fun e() {
        rr.a_2.a("onBillingServiceDisconnected")
    }

}
