/*
 * Fetches the configuration from ApiClient.vodApi in the background, keeps its cache limit, TTL,
 * paid-until time and user, and broadcasts an update intent when it changes. updateConfig launches
 * a fetch job that retries on failure and passes the result to applyConfigState. applyConfigState
 * first calls notifyConfigChanged, which clears the cache when successful data differs, then
 * stores fields and swaps configState on the main thread. clearAndUpdate empties the cache and
 * resets state before fetching again.
 */
package app.vod.provider

import android.content.Context
import android.content.Intent
import app.cache.CacheManager
import logging.Logger
import app.network.ApiClient
import app.state.State
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.User

object VodProvider {
    /**
     * TTL in milliseconds; 0 means none has been applied yet, so the first successful config never
     * clears the cache for a TTL change.
     */
    private var ttlMillis = 0L

    private var cacheLimit = 0L

    private var paidExpiresMillis = 0L

    /**
     * Current fetch job; each updateConfig call cancels it before launching a new one.
     */
    private var updateJob: Job? = null

    /**
     * Consecutive failed fetches; reset to 0 on success.
     */
    var retryCount = 0

    private var currentUser: User? = null

    val fetchIntervalHours = 12

    private var configState: State<Configuration> = State.loading(true)

    fun clearAndUpdate(context: Context?) {
        updateJob?.cancel()
        // Resetting configState and ttlMillis after clearing makes the next config count as new
        // rather than being compared with old values.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            CacheManager.clearCacheSuspend()
            configState = State.loading(true)
            ttlMillis = 0L
            updateConfig(context)
        }
    }

    fun updateConfig(context: Context?) {
        updateJob?.cancel()
        updateJob = CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            val newConfigState = State.make { ApiClient.vodApi.getConfiguration() }

            // Failures retry immediately up to 5 times: retryCount goes from 1 to 5, and the sixth
            // consecutive failure is applied as the state.
            if (newConfigState is State.Success) {
                retryCount = 0
                applyConfigState(context, newConfigState)
            } else if (retryCount < 5) {
                ++retryCount
                updateConfig(context)
            } else if (newConfigState != null) {
                applyConfigState(context, newConfigState)
            }
        }
    }

    private suspend fun applyConfigState(context: Context?,
                                         newState: State<Configuration>) {
        notifyConfigChanged(context, newState)

        if (newState is State.Success) {
            cacheLimit = newState.data.cache

            // Config TTL is in seconds; for example, 3600 gives 3,600,000 ms. A changed TTL clears
            // the cache, but only once a TTL was already set.
            val ttl = newState.data.ttl.toLong() * 1000
            if (ttlMillis > 0 && ttl != ttlMillis) {
                CacheManager.clearCache()
            }
            ttlMillis = ttl

            // Paid till
            if (newState.data.user?.paid?.expires != null &&
                Date().before(newState.data.user!!.paid!!.expires)) {
                paidExpiresMillis = newState.data.user!!.paid!!.expires.time
            }
        }

        // Any non-success state clears the user.
        currentUser = if (newState is State.Success) newState.data.user else null

        // State is swapped and the broadcast sent on the main thread, only when the new state
        // differs from the current one.
        if (configState != newState) withContext(Dispatchers.Main) {
            configState = newState
            context?.sendBroadcast(Intent("lormelor.Broadcast.VodConfigUpdated"))
        }
    }

    fun notifyConfigChanged(context: Context?,
                            newState: State<Configuration>) {
        // Only a success replacing a different success clears the cache here; loading or error
        // states on either side do nothing.
        if (newState is State.Success &&
            configState is State.Success &&
            newState.data != (configState as State.Success<Configuration>).data) {
            Logger.log("checkChanges")

            CacheManager.clearCache()
            context?.sendBroadcast(Intent("lormelor.Broadcast.VodConfigUpdated"))
        }
    }
}
