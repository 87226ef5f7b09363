/*
 * Checks internet reachability by probing three URLs in parallel and reports the result on the
 * main thread. checkConnection cancels any earlier check by replacing the shared SupervisorJob
 * before launching a new one, so a superseded check stops running. Each probe races a blocking
 * connect against a five-second timer and resumes exactly once.
 */
package app.state

import android.os.Handler
import app.network.Hosts
import android.os.Looper
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ConnectionQualityManager {

    interface ConnectionCallback {
        fun onConnectionChecked(isConnected: Boolean)
    }

    private var connectionJob = SupervisorJob()

    @JvmStatic
    fun checkConnection(callback: ConnectionCallback?) {
        Logger.debug("checkHasConnection")
        // Cancelling first stops an earlier, slower check from continuing once its job is
        // cancelled.
        getConnectionJob().cancel()
        connectionJob = SupervisorJob()

        CoroutineScope(Dispatchers.IO + getConnectionJob()).launch {
            val hasConnection = getHasConnection()
            Logger.debug("hasConnection $hasConnection")
            withContext(Dispatchers.Main) { callback?.onConnectionChecked(hasConnection) }
        }
    }

    private fun getConnectionJob(): CompletableJob {
        Logger.debug("connectionIsBad $connectionJob")
        return connectionJob
    }

    private suspend fun isConnectedToServer(url: String): Boolean =
        withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                val isResume = AtomicBoolean(true)
                // The AtomicBoolean lets only one of the timer and the connect path resume the
                // continuation; the other's compareAndSet fails, so it cannot resume a second
                // time, which would throw.
                Handler(Looper.getMainLooper()).let { handler ->
                    handler.postDelayed({
                        if (isResume.compareAndSet(true, false)) continuation.resume(false)
                    }, 5000)

                    var result = true

                    try {
                        URL(url).openConnection().apply {
                            connectTimeout = 5000
                            readTimeout = 5000
                            connect()
                            Logger.debug("connected")
                        }
                    } catch (e: Exception) {
                        Logger.error(e)
                        result = false
                    }

                    // Clears the pending timeout once the connect attempt finishes, whether it
                    // succeeded or threw.
                    handler.removeCallbacksAndMessages(null)

                    if (isResume.compareAndSet(true, false)) continuation.resume(result)
                }
            }
        }

    suspend fun getHasConnection(): Boolean = withContext(Dispatchers.IO) {
        val withGoogleCom = async { isConnectedToServer("https://www.google.com/") }
        val withGoogleUa = async { isConnectedToServer("https://www.google.com.ua/") }
        val withServiceSite = async { isConnectedToServer(Hosts.hostOr("https://tv-service.example/")) }

        // The || short-circuits which results are read, but withContext still waits for all three
        // probes to finish before returning.
        withGoogleCom.await() || withGoogleUa.await() || withServiceSite.await()
    }
}
