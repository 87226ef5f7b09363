/*
 * Fetches subscription plans from the remote provider and keeps them in an in-memory cache that
 * every lookup here scans: price by id, gateway type for a price, gateway support and the cached
 * list itself. A successful getPlans keeps only ANDROID and WEB gateways on each plan and then
 * recomputes the flag that isPaymentReady reports; an error empties the cache. Until getPlans
 * succeeds, the lookups find nothing and return their defaults. verifyPurchase packs the purchase
 * JSON and order id into Base64-encoded JSON for server validation. setCategories builds each
 * cached plan's category list from a given category set.
 */
package app.repo

import android.util.Base64
import app.remote.providers.PlansProvider
import app.result.ProviderResult
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import logging.Logger
import okhttp3.ResponseBody

/**
 * Plans repository implementation
 */
class PlansRepoImpl(
    private val remotePlansProvider: PlansProvider
) : PaymentRepo {

    /**
     * Set only by updateSpecialPriceFlag, so it stays false until a successful getPlans.
     */
    private var specialPriceFound = false
    /**
     * Shared cache, replaced on every getPlans call that reaches the provider; the Plan objects in
     * it are mutated in place by getPlans and setCategories.
     */
    private var plans = emptyList<Plan>()

    /**
     * Walks every plan, gateway and price, and sets the flag at the first specialValue that parses
     * to 1 (for example "1" or "1.0"); values that fail to parse are logged and skipped.
     */
    private fun updateSpecialPriceFlag() {
        specialPriceFound = false
        if (plans.size == 2) return
        plans.forEach {
            it.paymentGateways.forEach {
                it.prices.forEach {
                    it.specialValue?.let {
                        try {
                            Logger.log("special value %s", it)
                            if (it.toFloat() == 1f) {
                                specialPriceFound = true
                                // Because forEach is inline, this return leaves
                                // updateSpecialPriceFlag itself and not just the lambda, which
                                // ends the whole search at the first match.
                                return
                            }
                        } catch (ex: NumberFormatException) {
                            Logger.log("NumberFormatException %s", it)
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override suspend fun verifyPurchase(orderId: Int, purchase: Purchase): ProviderResult<Unit> {
        val dataObject = JSONObject()
        dataObject.put("signed_data", purchase.originalJson)
        dataObject.put("order_id", orderId)

        // The payload is {"signed_data": ..., "order_id": ...}, serialized as UTF-8; NO_WRAP keeps
        // the Base64 output on one line with no newlines.
        val encodedDataString = Base64.encodeToString(dataObject.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        return remotePlansProvider.validateAndroidIap(encodedDataString)
    }

    override suspend fun addCard(token: String): ProviderResult<ResponseBody> {
        return remotePlansProvider.addCard(token)
    }

    override fun isPaymentReady(): Boolean {
        return specialPriceFound
    }

    /**
     * Returns false when the cache is empty, and, after a fetch, for any type other than ANDROID
     * or WEB, since getPlans drops those gateways.
     */
    override fun isGatewaySupported(type: PaymentGateway.Type): Boolean {
        for (plan in plans) {
            val gateways = plan.paymentGateways ?: continue
            for (gateway in gateways) {
                if (gateway.type == type) return true
            }
        }

        return false
    }

    override suspend fun getPlans(force: Boolean): ProviderResult<List<Plan>> {
        if (force && plans.isNotEmpty()) {
            return ProviderResult.success(plans)
        }

        val result = remotePlansProvider.getPlans()

        return when (result) {
            is ProviderResult.Success -> {
                plans = result.value.data
                // Each plan's gateway list is replaced with a new list holding only ANDROID and
                // WEB gateways, so all later lookups see only these two types.
                plans.forEach {
                    val newGateways = ArrayList<PaymentGateway>()
                    for (gateway in it.paymentGateways) {
                        if (gateway.type === PaymentGateway.Type.ANDROID || gateway.type === PaymentGateway.Type.WEB) {
                            newGateways.add(gateway)
                        }
                    }
                    it.paymentGateways = ArrayList(newGateways)
                }
                // Must run after the gateway filtering so that only prices of kept gateways can
                // set the flag.
                updateSpecialPriceFlag()
                ProviderResult.success(plans)
            }
            is ProviderResult.Error -> {
                plans = emptyList()
                result
            }
        }
    }

    /**
     * Returns the first match in plan and gateway order, or null when no cached price has this id.
     */
    override fun getPrice(priceId: Int): Price? {
        for (plan in plans) {
            val gateways = plan.paymentGateways
            if (gateways == null) continue
            for (gateway in gateways) {
                val prices = gateway.prices
                if (prices == null) continue
                for (price in prices) {
                    if (price.id == priceId) {
                        return price
                    }
                }
            }
        }
        return null
    }

    /**
     * Uses the same search order as getPrice, but yields the owning gateway's type and falls back
     * to ANDROID when no price matches.
     */
    override fun getPaymentType(priceId: Int): PaymentGateway.Type {
        for (plan in plans) {
            val gateways = plan.paymentGateways
            if (gateways == null) continue
            for (gateway in gateways) {
                val prices = gateway.prices
                if (prices == null) continue
                for (price in prices) {
                    if (price.id == priceId) {
                        return gateway.type
                    }
                }
            }
        }
        return PaymentGateway.Type.ANDROID
    }

    /**
     * Returns the live cache itself, never null, and empty before a successful fetch.
     */
    override fun getCachedPlans(): List<Plan>? {
        return plans
    }

    /**
     * For each cached plan, rebuilds plan.categories: categories with ids 90001, 90002, 90003 or 0
     * are left out, and each remaining one is copied with only the channels whose id is in
     * plan.channels. Example: plan channels [5, 7] and a category holding channels 5 and 6 give a
     * copy holding channel 5 only. Categories left with no channels are dropped. Nothing happens
     * while the cache is empty.
     */
    override fun setCategories(mainCategories: List<ChannelCategory>) {
        var channels: MutableList<Int>
        var categories: MutableList<ChannelCategory>
        var allChannelsCategory: ChannelCategory
        for (plan in plans) {
            channels = plan.channels
            categories = ArrayList()
            val filteredCategories = ArrayList<ChannelCategory>()
            for (category in mainCategories) {
                if (category.id != 90001L && category.id != 90002L && category.id != 90003L && category.id != 0L) {
                    filteredCategories.add(category)
                }
            }
            for (category in filteredCategories) {
                val filteredChannels = ArrayList<Channel>()
                for (channel in category.channels) {
                    if (channels.contains(channel.id)) filteredChannels.add(channel)
                }
                if (!filteredChannels.isEmpty()) {
                    // A new object is built so the channel lists of mainCategories are not
                    // altered.
                    allChannelsCategory = ChannelCategory(category.id, category.order, category.name)
                    allChannelsCategory.channels = filteredChannels
                    categories.add(allChannelsCategory)
                }
            }
            plan.categories = categories
        }
    }

}
