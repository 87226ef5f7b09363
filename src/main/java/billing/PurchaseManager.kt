/*
 * Runs in-app purchases through the billing client: addSkusAndConnect registers SKUs and connects,
 * while startPurchase records pendingSku, builds and connects the client as needed, then launches
 * a purchase flow from cached SKU details. After a successful connection, querySkuDetails fills
 * skuDetailsMap, and the listener gets onReady and later onSkuDetailsLoaded. Purchase results
 * arrive through the callback installed in initBillingClient and are matched against pendingSku.
 * Each listener callback is delivered through a post to the main looper.
 */
package billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import logging.Logger
import w5.b_2

class PurchaseManager {

    interface PurchaseListener {

        fun onReady()
        fun onSkuDetailsLoaded()
        fun onCancel()
        fun onError(error: String)
        fun onPurchaseConsumed()
        fun onPurchased(purchase: Purchase)
    }

    var listener: PurchaseListener? = null
    /**
     * SKU from the latest startPurchase call: purchases are reported only if they list it, and
     * launchBillingFlow buys it.
     */
    private var pendingSku: String? = null

    private var billingClient: com.android.billingclient.api.a_2? = null
    /**
     * Filled by querySkuDetails and never cleared, so earlier entries survive a failed query.
     */
    private val skuDetailsMap = java.util.HashMap<String, com.android.billingclient.api.SkuDetails>()
    /**
     * Sent with each details query. addSkusAndConnect can add duplicates, while startPurchase adds
     * only missing SKUs.
     */
    private val skuList = java.util.ArrayList<String>()

    private fun initBillingClient(activity: Activity) {
        // The purchase callback is reposted to the main looper, so handlePurchaseResult and its
        // listener calls run on the main thread.
        val client = com.android.billingclient.api.a_2.e(activity)
            .d { billingResult, purchases ->
                Handler(Looper.getMainLooper()).post { handlePurchaseResult(billingResult, purchases) }
            }.b().a()
        this.billingClient = client
        // Connects without launching a flow; startPurchase asks for the launch itself.
        connectBillingClient(activity, false)
    }

    // Maps the billing response code to the matching listener callback.
    private fun handlePurchaseResult(billingResult: d_2, purchases: List<Purchase>?) {
        when {
            (billingResult.b() == 0) && purchases != null && purchases.isNotEmpty() -> {
                purchases.forEach { purchase ->
                    purchase.d().forEach { sku ->
                        if (sku == pendingSku) {
                            listener?.onPurchased(purchase)
                        }
                    }
                }
            }
            billingResult.b() == 1 -> listener?.onCancel()
            billingResult.b() == 2 -> listener?.onError("SERVICE_UNAVAILABLE")
            billingResult.b() == 3 -> listener?.onError("BILLING_UNAVAILABLE")
            billingResult.b() == 4 -> listener?.onError("ITEM_UNAVAILABLE")
            billingResult.b() == 5 -> listener?.onError("DEVELOPER_ERROR")
            billingResult.b() == 6 -> listener?.onError("ERROR")
            billingResult.b() == 7 -> listener?.onError("ITEM_ALREADY_OWNED")
            billingResult.b() == 8 -> listener?.onError("ITEM_NOT_OWNED")
            else -> listener?.onError("UNKNOWN_ERROR")
        }
    }

    private fun connectBillingClient(activity: Activity, launchAfterConnect: Boolean) {
        // Throws if called before initBillingClient has set the client.
        val client = this.billingClient!!
        // When c() is true nothing happens, even if launchAfterConnect is set.
        if (!client.c()) {
            client.g(object : w5.a_2 {

                override fun a(billingResult: d_2) {
                    // A nonzero result produces no listener callback, and b() below does nothing.
                    if (billingResult.b() == 0) {
                        querySkuDetails()
                        Handler(Looper.getMainLooper()).post { listener?.onReady() }
                        // querySkuDetails has only started its asynchronous query, so this
                        // launches only if details for pendingSku were cached earlier.
                        if (launchAfterConnect) launchBillingFlow(activity)
                    }
                }

                override fun b() {}
            })
        }
    }

    fun endConnection() {
        this.billingClient?.b()
        // With the field cleared, the next addSkusAndConnect or startPurchase builds a new client.
        this.billingClient = null
    }

    fun consumePurchase(purchaseToken: String) {
        val consumeParams = b_2.b().b(purchaseToken).a()
        // With no client, nothing runs and onPurchaseConsumed is not called.
        billingClient?.a(consumeParams) { billingResult, token ->
            onConsumeResult(billingResult, token)
        }
    }

    private fun onConsumeResult(billingResult: d_2, purchaseToken: String) {
        // The listener is notified whatever the result code, and the token is not passed on.
        Handler(Looper.getMainLooper()).post { notifyPurchaseConsumed() }
    }

    private fun notifyPurchaseConsumed() {
        listener?.onPurchaseConsumed()
    }

    /**
     * Returns null until querySkuDetails has cached this SKU.
     */
    fun getSkuDetails(sku: String) = skuDetailsMap[sku]

    fun addSkusAndConnect(activity: Activity, skus: List<String>) {
        this.skuList.addAll(skus)
        // An existing client whose c() is false is replaced by a newly built one.
        if (this.billingClient == null || this.billingClient?.c()!!.not()) initBillingClient(activity)
    }

    fun startPurchase(sku: String, activity: Activity) {
        Logger.log("pay $sku")
        this.pendingSku = sku
        if (!this.skuList.contains(sku)) this.skuList.add(sku)
        if (this.billingClient == null) initBillingClient(activity)
        // Checked after any build, so a client that is still connecting is asked to connect again
        // with launchAfterConnect set.
        if (this.billingClient?.c() == true) {
            launchBillingFlow(activity)
        } else {
            connectBillingClient(activity, true)
        }
    }

    private fun launchBillingFlow(activity: Activity) {
        // A null pendingSku or uncached details end the call without launching anything.
        val skuDetails = skuDetailsMap[pendingSku] ?: return
        val flowParams = c_2.a().b(skuDetails).a()
        billingClient?.d(activity, flowParams)
    }

    private fun querySkuDetails() {
        Logger.log("querySkuDetails: purchase SKUs $skuList")
        val params = f_2.c()
        // With no SKUs there is no query and no onSkuDetailsLoaded.
        if (skuList.isEmpty()) return
        params.b(skuList).c("inapp")
        this.billingClient!!.f(params.a()) { billingResult, skuDetailsList ->
            Logger.log("querySkuDetailsAsync skuDetailsList $skuDetailsList")
            if (billingResult.b() == 0 && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    val sku = skuDetails.c()
                    this@PurchaseManager.skuDetailsMap.put(sku, skuDetails)
                }
            }
            Handler(Looper.getMainLooper()).post {
                this@PurchaseManager.listener?.onSkuDetailsLoaded()
            }
        }
    }
}
